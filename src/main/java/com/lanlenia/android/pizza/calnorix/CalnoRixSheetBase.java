/*
 * Adds Hilt injection to CalnoRixHnHFragment: on attach it wraps the fragment's context once, then
 * injects the subclass through a CalnoRixSheetComponent. That component comes from
 * generatedComponent, backed by a FragmentComponentManager made on first use under a lock.
 * getContext returns the stored wrapper, and the layout inflater is cloned with a fresh wrapper.
 * The default view model factory is routed through Hilt so both views and view models resolve
 * against this fragment's component.
 */
package com.lanlenia.android.pizza.calnorix;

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

/**
 * Injection base for the option sheet. Subclasses must be CalnoRixHnHFragment, because inject()
 * casts to that type and calls injectSheet.
 */
public abstract class CalnoRixSheetBase<V extends BaseViewModel> extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager{
	/**
	 * Only initializeContext assigns this, and only while it is null, so the first attached
	 * context stays for the life of the object.
	 */
	private ContextWrapper contextWrapper;
	private boolean disableGetContext;
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	/**
	 * Stops the second injection that would follow when both onAttach overloads run for one
	 * attach.
	 */
	private boolean injected = false;

	private void initializeContext() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}


	/**
	 * The volatile field plus the re-check under componentLock means two threads racing on the
	 * first call still end up with a single manager.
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
		if (!injected) {
			// Flipped before injectSheet runs, so if injection throws it is not tried again on a
			// later attach.
			injected = true;
			((CalnoRixSheetComponent) generatedComponent()).injectSheet((CalnoRixHnHFragment) UnsafeCasts.unsafeCast(this));
		}
	}


	@java.lang.Override
	public Context getContext() {
		// Returns null while detached instead of wrapping a null context; when the flag from
		// initializeContext is set it skips this and wraps anyway.
		if (super.getContext() == null && !disableGetContext) {
			return null;
		}
		initializeContext();
		return contextWrapper;
	}


	@java.lang.Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeContext();
		inject();
	}


	@java.lang.Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}


	@java.lang.Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// Throws if an existing wrapper resolves to another activity, blocking reuse of this
		// fragment across hosts.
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


	@java.lang.Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's fragment factory receives the default factory from the superclass as its
		// delegate.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@java.lang.Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}	
}
