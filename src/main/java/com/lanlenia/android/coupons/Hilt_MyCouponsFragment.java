/*
 * Adds Hilt injection to a NewViewModelFragment subclass. On attach, the fragment wraps its host
 * context in a ContextWrapper from FragmentComponentManager. It then injects itself through the
 * lazily built component, cast to MyCouponsFragmentInjector. getContext and the layout inflater
 * hand out wrapped contexts instead of the raw one. The wrapper and the injected flag are each set
 * once, so later attaches reuse them, and the Activity overload rejects reattachment to a
 * different activity.
 */
package com.lanlenia.android.coupons;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyCouponsFragment<V extends BaseViewModel> extends NewViewModelFragment implements GeneratedComponentManager {
  /**
   * The ContextWrapper created from the generated component manager.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context at the same moment the wrapper is built; it stays false until the
   * first attach.
   */
  private boolean disableGetContext;

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MyCouponsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call does work. It needs super.getContext() to be non-null, which is why every
   * caller runs it after super.onAttach.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it once on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void injectIfNeeded() {
    if (!injected) {
      // Set first so that the second onAttach overload, or a later attach, skips injection.
      injected = true;
      ((MyCouponsFragmentInjector) generatedComponent()).injectMyCouponsFragment(UnsafeCasts.<MyCouponsFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without an attached context, only hand out the wrapper when the fix is disabled.
    if (super.getContext() == null && !disableGetContext) {
      // Before any attach, disableGetContext is still false, so a detached fragment returns null
      // here instead of building a wrapper around a null context.
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // The superclass must attach first so that super.getContext() holds the host context that the
    // wrapper wraps.
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper tied to this fragment, so views inflated through it
    // see the fragment's component rather than only the activity's.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // On the first attach contextWrapper is null and the check passes. On a later attach it passes
    // only if the activity behind the existing wrapper is the same object as the new activity;
    // otherwise it throws.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both guards make these calls harmless when both onAttach overloads run for one attach.
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt build the view models it knows about; all others go to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
