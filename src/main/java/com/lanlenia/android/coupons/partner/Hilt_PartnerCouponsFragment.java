package com.lanlenia.android.coupons.partner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_PartnerCouponsFragment extends NewViewModelFragment implements rs.b_2 {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean wrapperRequired;

  Hilt_PartnerCouponsFragment(int layoutId) {
    super(layoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      wrapperRequired = ls.a_2.a(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second null check under the lock stops two threads each creating a manager.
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
      // Marked first so the second onAttach overload finds it set and skips injection.
      injected = true;
      ((PartnerCouponsInjector) u()).injectFragment((PartnerCouponsFragment) rs.d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached with wrapperRequired false gives null, matching super.getContext().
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Copy taken before ensureContextWrapper fills the field; null means this is the first attach.
    final ContextWrapper contextWrapper = this.contextWrapper;
    // Compares against the activity the existing wrapper was built on, since the wrapper is never
    // rebuilt.
    rs.c_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return os.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object u() {
    // The result is cast to PartnerCouponsInjector, so the component must implement that
    // interface.
    return componentManager().generatedComponent();
  }
}
