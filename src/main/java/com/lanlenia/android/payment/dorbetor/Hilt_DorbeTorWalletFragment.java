package com.lanlenia.android.payment.dorbetor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for DorbeTorWalletFragment that wraps its context so lookups reach the fragment's
 * component, and injects its members on attach.
 */
public abstract class Hilt_DorbeTorWalletFragment<V extends app.base.BaseViewModel> extends com.lanlenia.base.NewViewModelFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Null until the first initContext, then kept; the onAttach(Activity) check compares a new
   * activity against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper after super.getContext() becomes null.
   */
  private boolean disableGetContextFallback;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The layout id is passed straight to NewViewModelFragment.
   */
  Hilt_DorbeTorWalletFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Wraps the host context once, so that lookups through it reach the fragment's component.
  private void initContext() {
    if ((contextWrapper == null)) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it once under the lock. */
  public final FragmentComponentManager getComponentManager() {
    if ((componentManager == null)) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's members once, through the generated component.
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a re-entrant call does not inject twice.
      injected = true;
      ((DorbeTorWalletFragmentInjector) generatedComponent()).inject((DorbeTorWalletFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the wrapped context, or {@code null} when the fragment has no context and the
   * fallback is not disabled.
   */
  @Override
  public Context getContext() {
    // Before attach or after detach this yields null instead of wrapping a missing context.
    if ((super.getContext() == null) && !disableGetContextFallback) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads can run for one attach; initContext and injectIfNeeded are
    // idempotent, so the second pass does nothing.
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context that resolves to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    dagger.hilt.internal.Preconditions.checkState((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity), ("onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained."));
    initContext();
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
