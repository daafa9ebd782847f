package com.lanlenia.android.coupons.usepoints;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Wraps the fragment's context and injects the fragment the first time it is attached.
public abstract class Hilt_UsePointsFragment<V extends androidx.lifecycle.ViewModel> extends NewViewModelFragment
        implements GeneratedComponentManager {
    // Holds the context passed to the fragment; is null before #onAttach(Context) is called.
    private ContextWrapper contextWrapper;

    // If set, getContext() does not return null when the base context is missing.
    private boolean contextReady;

    /**
     * Volatile makes the unlocked null check below safe under double-checked locking.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Fields needed for lazy injection.
    private boolean injected = false;

    Hilt_UsePointsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Get the ComponentManager which manages the state of this fragment.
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

    protected void injectFragment() {
        // Both onAttach overloads call this. The flag is set before injecting, so a failed
        // injection is never retried.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless generatedComponent() returns this injector type.
            UsePointsFragmentInjector fragmentInjector = (UsePointsFragmentInjector) generatedComponent();
            UsePointsFragment fragment = UnsafeCasts.unsafeCast(this);
            fragmentInjector.injectUsePointsFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Once contextReady is set, the kept wrapper is returned even when the base context is
        // null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped for this fragment, not the inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This is read before initializeContext(), so it is null only on the first attach.
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, or when the kept wrapper leads back to this same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    /**
     * Creates an instance of {@link FragmentComponentManager}. Override to return a custom instance.
     */
    protected FragmentComponentManager createComponentManager() {
        // Runs under componentLock. Calling getComponentManager() or generatedComponent() here would recurse,
        // because the field is still null.
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
