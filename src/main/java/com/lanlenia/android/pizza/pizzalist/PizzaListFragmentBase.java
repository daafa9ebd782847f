/*
 * Adds Hilt injection to PizzaListFragment, typed by its view model V through BaseFragment. On
 * attach it wraps the fragment's context once, then injects the subclass through
 * PizzaListFragmentComponent, using the component from generatedComponent. That component comes
 * from a FragmentComponentManager built lazily under a lock. getContext, the cloned layout
 * inflater and the default view model factory all go through Hilt so views and view models share
 * this fragment's component.
 */
package com.lanlenia.android.pizza.pizzalist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PizzaListFragmentBase<V extends BaseViewModel> extends BaseFragment<V> implements dagger.hilt.internal.GeneratedComponentManager{
	/**
	 * Set only while null, on the first attach or getContext, and then kept for the object's
	 * lifetime.
	 */
	private ContextWrapper contextWrapper;

	private boolean disableGetContext;

	 private volatile FragmentComponentManager componentManager;
	 private final Object componentLock = new Object();
	 /**
	  * Keeps the two onAttach overloads, one of which androidx calls from the other, from
	  * injecting twice.
	  */
	 private boolean injected = false;
	  
	 private void initializeContext() {
	    if (contextWrapper == null) {
	      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
	      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
	    }
	  }
	 
	  /**
	   * Once set, the volatile read skips the lock; the locked re-check lets only one racing
	   * caller create the manager.
	   */
	  public final FragmentComponentManager getComponentManager() {
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        if (componentManager == null) {
	          componentManager = createComponentManager();
	        }
	      }
	    }
	    return componentManager;
	  }


	  protected void inject() {
	    // Flag set before injecting, so reentry and retries after an exception are skipped.
	    if (!injected) {
	      injected = true;
	      ((PizzaListFragmentComponent) generatedComponent()).injectFragment((PizzaListFragment) UnsafeCasts.unsafeCast(this));
	    }
	  }

	  
	  @Override
	  public Context getContext() {
	    // Detached fragments get null rather than a wrapper around a null context, unless the flag
	    // from initializeContext turns this off.
	    if (super.getContext() == null && !disableGetContext) {
	      return null;
	    }
	    initializeContext();
	    return contextWrapper;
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
	    // Clones the inflater with a Hilt wrapper so inflated views resolve this fragment's
	    // context.
	    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	  }

	  
	  @Override
	  public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    ContextWrapper wrapper = contextWrapper;
	    // Throws if an earlier wrapper resolves to a different activity than the one attaching
	    // now.
	    Preconditions.checkState(
	        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
	        "onAttach called multiple times with different Context! Hilt Fragments "
	            + "should not be retained.");
	    initializeContext();
	    inject();
	  }

	  
	  protected FragmentComponentManager createComponentManager() {
	    return new FragmentComponentManager(this);
	  }

	 
	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    // Gives Hilt's fragment factory the superclass default factory as its delegate.
	    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
	        this, super.getDefaultViewModelProviderFactory());
	  }
	  
	  @Override
	  public final Object generatedComponent() {
	    return getComponentManager().generatedComponent();
	  }	
}
