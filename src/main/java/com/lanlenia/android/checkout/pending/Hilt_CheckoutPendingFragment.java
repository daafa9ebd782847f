/*
 * Base class for CheckoutPendingFragment that fills its dependencies from a Hilt fragment
 * component and gives it a context wrapper tied to that component. On attach, initContext wraps
 * the host context once, and inject casts the lazily built component to
 * CheckoutPendingFragmentInjector and passes this fragment. The injected flag limits this to one
 * injection, although both onAttach overloads call it. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and the default view model factory is wrapped to use the same component.
 */
package com.lanlenia.android.checkout.pending;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/** Generated class from Hilt, contains code to initialize Hilt and inject for this class. */
public abstract class Hilt_CheckoutPendingFragment<V extends BaseViewModel> extends BaseFragment
    implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** Returns the context wrapper. */
  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and disableGetContext is still false, so
    // this returns null. Once initContext has read the flag as true, the cached wrapper is
    // returned even after the fragment has lost its host.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  /** Initializes the context wrapper if necessary. */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, next to the wrapper, and only the null check in getContext uses it.
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager generatedComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects the fragment if it has not been injected before. */
  protected void inject() {
    if (!injected) {
      injected = true;
      CheckoutPendingFragmentInjector injector = ((CheckoutPendingFragmentInjector) generatedComponent());
      CheckoutPendingFragment fragment = (CheckoutPendingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      injector.injectFragment(fragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    // androidx's onAttach(Context) calls onAttach(Activity) when the host is an activity. The
    // overload below may therefore already have wrapped and injected, and these two calls then do
    // nothing.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Throws IllegalStateException if a wrapper already exists around a different activity, which
    // means the same fragment instance was attached to a new host.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper of this fragment, so inflated views can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return generatedComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
