/*
 * Makes a base fragment that Hilt injects when it attaches, and that hands out a context and a
 * layout inflater wrapped around itself. Either attach callback builds the wrapped context once,
 * reads the get-context flag, then calls inject. inject gets the fragment component from the
 * lazily built component manager and passes this fragment through
 * OrderStatusPickUpFragmentInjector. getContext returns that same wrapper, and generatedComponent
 * and the default view model factory use the same manager.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OrderStatusPickUpHiltFragment<V extends BaseViewModel> extends BaseFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper baseContext;

  /**
   * Stays false until initializeContext runs, so getContext returns null before the first attach.
   */
  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager of this fragment, creating it on first use.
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

  /**
   * Injects this fragment, at most once.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so when both onAttach overloads run for one attach, only the first
      // one injects.
      injected = true;
      ((OrderStatusPickUpFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Creates the component manager of this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Returns null while detached, unless the context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    // The wrapper is built once and then reused, so with the fix disabled a detached fragment
    // still gets the wrapper from its last attach.
    initializeContext();
    return baseContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper built on it gives views inflated for this fragment a
    // context that carries the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Fails when the fragment is attached again to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // baseContext is read before initializeContext, so on a later attach it still wraps the
    // earlier host. For example, a fragment first attached to activity A and then to B finds A
    // here rather than B, and the check fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
