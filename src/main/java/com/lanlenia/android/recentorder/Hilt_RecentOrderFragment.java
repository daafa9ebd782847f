/*
 * Base for RecentOrderFragment that wraps the fragment's context with Hilt's fragment context and
 * injects members when the fragment is attached. Both onAttach overloads build the wrapper through
 * initializeComponentContext and then call inject, which runs at most once and passes the fragment
 * to RecentOrderFragmentInjector. getContext returns the wrapper instead of the host context, and
 * onGetLayoutInflater clones the inflater into a wrapper. The Activity overload of onAttach fails
 * if a later attach comes from a different activity than the one the wrapper holds.
 */
package com.lanlenia.android.recentorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_RecentOrderFragment<V extends BaseViewModel> extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built on the first attach and kept afterwards; onAttach(Activity) compares its activity with
     * the one now attaching.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the host context together with the wrapper; when true, getContext keeps returning
     * the wrapper after the fragment detaches.
     */
    private boolean disableGetContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Runs only while componentContext is null, so the wrapper and the flag are set together,
     * once, from the first non-detached context.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns an object that manages a generated component. This is used to
     * get the component for which we do member injection on a Fragment that inherits from this one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Set before the call, so repeated attaches, or a failed injection, do not inject
            // again.
            injected = true;
            ((RecentOrderFragmentInjector) generatedComponent()).inject(UnsafeCasts.<RecentOrderFragment>unsafeCast(this));
        }
    }

    /**
     * Returns null while not attached unless disableGetContext is set; otherwise the component context wrapper.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // Also covers a caller that asks before onAttach has built the wrapper, as long as the
        // host context already exists.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject, so injected members can reach the fragment's
        // context.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning into the Hilt wrapper lets views inflated by this fragment resolve the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On a first attach the wrapper is null and the check passes; on a later attach the
        // wrapper's activity must be this one, or checkState throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment factory wraps super's default, so Hilt ViewModels are injected and others
        // use the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager, which builds the component.
        return getComponentManager().generatedComponent();
    }
}
