/*
 * Connects the member-card QR code fragment to Hilt injection. Attaching builds a context wrapper
 * from the host context, lazily creates one FragmentComponentManager, and hands this fragment to
 * MemberCardQrCodeInjector through the manager's component, injecting at most once per instance.
 * getContext returns the wrapper and the layout inflater is cloned onto a fragment-bound wrapper.
 * View models are requested through a Hilt factory layered over the superclass one.
 */
package com.lanlenia.android.membercard.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MemberCardQrCodeFragment extends NewViewModelFragment implements GeneratedComponentManager {
  /**
   * Stays null until the first attach or getContext with a base context. From then on it is
   * reused, including by the host check in onAttach(Activity).
   */
  private ContextWrapper contextWrapper;

  /**
   * Read without the lock on the fast path; volatile makes sure a non-null value seen there refers
   * to a completely constructed manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before injecting, so a second onAttach call, whether the other overload or a reattach,
   * returns without injecting again.
   */
  private boolean injected = false;

  Hilt_MemberCardQrCodeFragment(int layoutId) {
    super(layoutId);
  }

  private void initComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated from the base context only once, alongside the wrapper, and it decides what
      // getContext returns after detach.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the component managing injection in this fragment, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          // The second null check inside the lock keeps two racing threads from each creating a
          // manager.
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's members once.
   */
  protected void injectOnce() {
    // The component is cast to MemberCardQrCodeInjector and this instance to
    // MemberCardQrCodeFragment without a checked cast, so the concrete fragment must be that
    // subclass.
    if (!injected) {
      injected = true;
      ((MemberCardQrCodeInjector) generatedComponent()).injectFragment(
          UnsafeCasts.<MemberCardQrCodeFragment>unsafeCast(this));
    }
  }

  private boolean hasHiltContext;

  @Override
  public Context getContext() {
    // Returns null only when the base context is missing and the flag is false. Otherwise the
    // existing or newly made wrapper is returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes inflated views resolve their context through a wrapper bound to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, its activity must be the one now attaching. A reattach to a new
    // activity throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Injectable view models come from Hilt's factory, and the rest fall back to the superclass
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The component comes from the lazily created manager, so the first call also creates the
    // manager.
    return componentManager().generatedComponent();
  }
}
