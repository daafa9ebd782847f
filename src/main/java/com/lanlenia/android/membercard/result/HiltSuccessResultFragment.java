/*
 * Adds Hilt injection to a SharedFragment subclass for the success result screen. The first attach
 * wraps the host context, creates the FragmentComponentManager on demand, and casts its component
 * to SuccessResultInjector to fill the fields of SuccessResultFragment once. getContext and
 * inflated views use fragment-bound wrappers, and view models are built through a factory that
 * wraps the superclass one.
 */
package com.lanlenia.android.membercard.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import shared.SharedFragment;

public abstract class HiltSuccessResultFragment extends SharedFragment implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The id is forwarded unchanged to the SharedFragment constructor.
   */
  HiltSuccessResultFragment(int id) {
    super(id);
  }

  private void initComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The wrapper and this flag are set together, and only while the wrapper is null, so neither
      // changes after the first call.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking on componentLock with a volatile field yields one manager per fragment,
   * even when first called from several threads.
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Raising the flag first means a reentrant or repeated call returns at once. The cast of this to
   * SuccessResultFragment is unchecked.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((SuccessResultInjector) generatedComponent()).injectFragment(UnsafeCasts.<SuccessResultFragment>unsafeCast(this));
    }
  }

  private boolean hasHiltContext;

  @Override
  public Context getContext() {
    // Before attach the flag is still false, so a missing base context gives null. After a detach
    // with the flag set, the previously built wrapper keeps being returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // Both attach overloads initialise and inject. The injected flag limits the work to the first
    // one that runs.
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException when a fragment that already has a wrapper is attached to a
    // different activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory supplies injectable view models and defers to the superclass factory for the
    // rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
