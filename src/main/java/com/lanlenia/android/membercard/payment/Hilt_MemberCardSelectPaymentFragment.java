/*
 * Connects a member card payment selection fragment to Hilt. A lazily built
 * FragmentComponentManager yields the component, which is cast to MemberCardSelectPaymentInjector
 * to inject the subclass once. A context wrapper made on first attach is kept for getContext, and
 * inflated views and view models also go through Hilt.
 */
package com.lanlenia.android.membercard.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MemberCardSelectPaymentFragment<V extends androidx.lifecycle.ViewModel> extends NewViewModelFragment implements  dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private boolean hasHiltContext;

  /**
   * Volatile so a manager published inside the lock is seen fully built by threads taking the
   * unlocked first check.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock =new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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

  private void initContext() {
    if (contextWrapper == null) {
      // Built only while null, so a later attach keeps the wrapper around the first context;
      // nothing here resets it.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while unattached and before initContext has set hasHiltContext; after that
    // the stored wrapper is returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // The base call can already run onAttach(Activity), which does the same work, so the calls
    // below may find nothing left to do.
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  // Members are injected only once, on the first attach.
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the component call, so repeated attaches never inject a second
      // time.
      injected = true;
      ((MemberCardSelectPaymentInjector) generatedComponent()).injectSelectPaymentFragment((MemberCardSelectPaymentFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_MemberCardSelectPaymentFragment(int layoutId) {
    super(layoutId);

  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater around a wrapper so views inflated for this fragment see a context tied
    // to this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }



  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
