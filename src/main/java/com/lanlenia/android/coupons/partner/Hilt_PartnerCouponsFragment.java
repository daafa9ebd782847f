/*
 * Gives PartnerCouponsFragment its component: a FragmentComponentManager created on first use
 * under a lock. Attaching builds the context wrapper, then casts the component to
 * PartnerCouponsInjector and injects once. getContext, the layout inflater and the default
 * view-model factory all route through this fragment's component.
 */
package com.lanlenia.android.coupons.partner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_PartnerCouponsFragment extends NewViewModelFragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked null check in componentManager is reliable across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays true after the first injection, so a second onAttach call does not inject again.
   */
  private boolean injected = false;

  /**
   * Set only alongside the first wrapper; governs getContext once the base context is null.
   */
  private boolean wrapperRequired;

  Hilt_PartnerCouponsFragment(int layoutId) {
    super(layoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      wrapperRequired = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * First check skips the lock once the manager exists; the second check inside the lock stops two
   * threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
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

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked before the call, so injection is attempted at most once even if it throws.
      injected = true;
      ((PartnerCouponsInjector) generatedComponent()).injectFragment((PartnerCouponsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, since the flag is still false then.
    if (super.getContext() == null && !wrapperRequired) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views it creates see this fragment's wrapper context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects a second attach to a different activity while a wrapper from the first still exists.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory becomes the delegate of the fragment factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
