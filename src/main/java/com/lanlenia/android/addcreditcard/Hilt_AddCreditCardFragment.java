/*
 * Connects the fragment to Hilt: on attach it wraps the host context in a component-aware wrapper
 * and injects the fragment once, and getContext and the layout inflater then hand out
 * component-aware contexts. The view model factory is Hilt's, and createViewModel forwards to the
 * subclass's getViewModel. The component manager is built lazily on first use, with double-checked
 * locking.
 */
package com.lanlenia.android.addcreditcard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import progress.PizzaTracker;

/**
 * Hilt's base for AddCreditCardFragment: wraps its context and injects it on attach. The fragment
 * names its view model, the manager that hosts its progress dialog and that dialog.
 */
public abstract class Hilt_AddCreditCardFragment extends NewViewModelFragment
    implements GeneratedComponentManager<Object> {

  /**
   * Built on the first initializeContext call and kept for the rest of the fragment's life.
   */
  private ContextWrapper contextWrapper;

  private boolean contextReady;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_AddCreditCardFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public abstract BaseViewModel getViewModel();

  public abstract FragmentManager fragmentManagerHost();

  public abstract PizzaTracker getTracker();

  @Override
  protected BaseViewModel createViewModel() {
    return getViewModel();
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from super.getContext rather than this class's getContext, which would call
      // initializeContext again.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddCreditCardFragmentInjector) generatedComponent())
          .injectAddCreditCardFragment(UnsafeCasts.<AddCreditCardFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a super context and with contextReady false this returns null; contextReady is only
    // set once the wrapper exists, so otherwise the cached wrapper is returned even after super's
    // context is gone.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is made after super.onAttach, so super.getContext() is already set.
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity is refused, because the cached wrapper and injected
    // members belong to the first one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a component-aware context instead of the plain host one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
