/*
 * Both onAttach overloads call initContext() and then inject(), and super.onAttach(Context) itself
 * dispatches into onAttach(Activity), so injection is attempted twice per attach and the injected
 * flag keeps it to once. getContext() returns null or the wrapper depending on attach state and
 * the context flag. onGetLayoutInflater() clones the inflater around the same kind of wrapper, so
 * inflated views resolve through this fragment's component.
 */
package com.lanlenia.android.locationmap;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LocationMapFragment2. It builds the fragment's component, wraps its context and
 * injects it once. The cast in inject() assumes the runtime instance is a LocationMapFragment2.
 */
public abstract class Hilt_LocationMapViewFragment<V extends BaseViewModel> extends BaseFragment
        implements GeneratedComponentManager {
    /**
     * Built on first initContext() and kept for the fragment's lifetime, so it identifies the
     * first host activity for onAttach(Activity).
     */
    private ContextWrapper componentContext;

    /**
     * Only initContext() sets this, so whenever it is true, componentContext is already non-null.
     */
    private boolean canAttachContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected;

    private void initContext() {
        // Later calls skip the work, so the wrapper is never rebuilt around a new host context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            canAttachContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
        // Because the flag is set before the component call, a re-entrant call during injection
        // does not inject twice.
        if (!injected) {
            injected = true;
            ((LocationMapViewFragmentInjector) generatedComponent()).injectViewFragment((UnsafeCasts.<LocationMapFragment2>unsafeCast(this)));
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // Never attached: the flag is false, so the result is null. After detach: null if the flag
        // is false; otherwise the existing wrapper, since initContext() leaves it as is.
        if (super.getContext() == null && !canAttachContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        // Super runs first so that initContext() sees a non-null super.getContext() to wrap.
        super.onAttach(context);
        initContext();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so views it inflates can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = componentContext;
        // Example: attached to activity A, then to activity B, findActivity on the old wrapper
        // yields A, not B, so this fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models go through the fragment component, and others are delegated to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
