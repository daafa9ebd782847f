/*
 * Connects the member-card barcode scanning fragment to Hilt injection. On attach it builds a
 * wrapper around the host context, creates one FragmentComponentManager on first demand, and
 * injects the subclass through MemberCardScanBarcodeInjector, with
 * MemberCardScanBarcodeFieldInjector setting liveChatHelper, at most once. getContext returns the
 * wrapper, inflated views get a fragment-bound context, and view models go through a Hilt factory
 * wrapping the superclass one.
 */
package com.lanlenia.android.membercard.scanbarcode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MemberCardScanBarcodeFragment<V extends BaseViewModel> extends NewViewModelFragment implements GeneratedComponentManager {
  /**
   * Null until the first initialisation with a base context. Once set it is never rebuilt, so it
   * keeps pointing at the first host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked null check in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * The guard that makes injectOnce idempotent. It is never reset, so a fragment is injected for
   * one host only.
   */
  private boolean injected = false;

  Hilt_MemberCardScanBarcodeFragment(int layoutId) {
    super(layoutId);
  }

  private void initComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Only runs together with the wrapper assignment, which fixes how getContext behaves once
      // the base context is gone.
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
          // Created inside the lock after a second null check, so concurrent first calls still
          // share one manager.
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
    // Set before the injector call. Repeated attach callbacks, or both overloads firing, do not
    // inject twice.
    if (!injected) {
      injected = true;
      ((MemberCardScanBarcodeInjector) generatedComponent()).injectFragment(
          UnsafeCasts.<MemberCardScanBarcodeFragment>unsafeCast(this));
    }
  }

  private boolean hasHiltContext;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasHiltContext) {
      // When the base context is null, null is returned unless the flag is true. In that case the
      // wrapper from the earlier attach is returned unchanged.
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
    // Cloning onto a fragment-bound wrapper makes views inflated here resolve through this
    // fragment rather than the bare host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or when the wrapper's activity is the attaching one.
    // Otherwise it throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Injectable view models are built by Hilt's factory, and others by the superclass factory it
    // wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
