/*
 * Connects the details fragment to Hilt. Attaching wraps the host context, creates the fragment
 * component on first use and injects the ReadyToUseDetailsFragment subclass a single time. Both
 * getContext and the layout inflater expose Hilt wrappers so the component can be found from them.
 * The component manager is made once under a lock, while the context wrapper and injected flag
 * stay set after the first attach.
 */
package com.lanlenia.android.coupons.readytouse.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ReadyToUseDetailsFragment extends NewViewModelFragment
    implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Taken from the fix flag when the wrapper is created; true means getContext returns the wrapper
   * even once the superclass context is null.
   */
  private boolean hasValidContext;

  /**
   * Volatile so the first, unlocked null check sees a completely constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so repeat calls from either onAttach overload are skipped.
   */
  private boolean injected = false;

  Hilt_ReadyToUseDetailsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ReadyToUseDetailsFragmentComponent) generatedComponent()).inject(((ReadyToUseDetailsFragment) UnsafeCasts.<ReadyToUseDetailsFragment>unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, because hasValidContext is still false, and after
    // detach when the fix is enabled.
    if (super.getContext() == null && !hasValidContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // Where the superclass calls onAttach(Activity), as androidx Fragment does, injection happens
    // there first and these two calls do nothing.
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    android.view.LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater lets views inflated here reach this fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the ContextWrapper was used incorrectly by checking the value in onAttach.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initContext();
    injectFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt builds the view models it knows about; the superclass factory builds the rest.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());

  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
