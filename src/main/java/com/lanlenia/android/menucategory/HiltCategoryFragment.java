/*
 * Adds Hilt injection to a BaseFragment used for menu categories. Attaching wraps the host
 * context, creates a FragmentComponentManager lazily, and casts its component to
 * CategoryFragmentComponent to inject this fragment as CategoryFragment, only once per instance.
 * The wrapper is what getContext returns and what inflated views see, and view models are obtained
 * through Hilt's factory layered over the BaseFragment factory.
 */
package com.lanlenia.android.menucategory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCategoryFragment<V extends BaseViewModel> extends BaseFragment<V> implements GeneratedComponentManager {
  /**
   * Built on the first attach or on getContext with a base context present, then kept. Its
   * activity is what onAttach(Activity) compares against.
   */
  private ContextWrapper contextWrapper;

  /**
   * Volatile so the fast path in componentManager, which reads without locking, sees either null
   * or a fully built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Public no-argument constructor. Unlike the layout-id variants, no argument reaches the
   * superclass.
   */
  public HiltCategoryFragment(){
    super();
  }

  private void initComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Only ever assigned here, on the single pass that creates the wrapper, so its value is
      // fixed by the context present at that moment.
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
          // Rechecked under componentLock so that only one manager is ever assigned.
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
    if (!injected) {
      // Setting the flag before the call keeps a repeated attach from injecting again. The
      // unchecked cast requires the runtime class to be CategoryFragment.
      injected = true;
      ((CategoryFragmentComponent) generatedComponent()).injectFragment(UnsafeCasts.<CategoryFragment>unsafeCast(this));
    }
  }

  private boolean hasHiltContext;

  @Override
  public Context getContext() {

    // Before attach this yields null because the flag is still false. After detach, a true flag
    // keeps returning the wrapper from the earlier attach.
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
    // The clone's context is a wrapper bound to this fragment, so inflated views resolve through
    // it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that already has a wrapper and is attached to another activity fails here with
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory covers injectable view models and hands the rest to the BaseFragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
