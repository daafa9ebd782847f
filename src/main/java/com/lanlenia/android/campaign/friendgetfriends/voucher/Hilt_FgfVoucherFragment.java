/*
 * Ties an FgfVoucherFragment to a lazily built Hilt fragment component and injects it once on
 * attach. Attaching wraps the host context, so getContext() and the layout inflater hand out the
 * component-aware wrapper. Injection needs a host, so it runs only from the onAttach overrides,
 * and subclasses must also supply their view model.
 */
package com.lanlenia.android.campaign.friendgetfriends.voucher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FgfVoucherFragment<V extends BaseViewModel> extends BaseFragment<V> implements
        GeneratedComponentManager {

    /**
     * Built once from the first attached host context and reused afterwards, including after a
     * detach when hasSafeContext is true.
     */
    private ContextWrapper componentContext;
    // When false, getContext() returns null while the fragment has no host context
    private boolean hasSafeContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Guards against injecting twice, since both onAttach variants inject
    private boolean injected = false;

    /**
     * Must run while attached, because it wraps super.getContext(). Later calls do nothing, so
     * hasSafeContext is only ever set together with componentContext.
     */
    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasSafeContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns a {@link FragmentComponentManager} instance. */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The casts throw ClassCastException unless the component implements
     * FgfVoucherFragmentInjector and this object is an FgfVoucherFragment.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FgfVoucherFragmentInjector) generatedComponent())
                    .injectFgfVoucherFragment((FgfVoucherFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach, both values are unset, so this returns null. After a detach with
        // hasSafeContext true, it returns the cached wrapper.
        if (super.getContext() == null && !hasSafeContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment's component context instead of the
        // raw one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists for a different activity, the fragment has been attached
        // elsewhere, and the check fails with this message.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /** The screen hands its view model on through this. */
    public abstract V onRequestViewModel();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
