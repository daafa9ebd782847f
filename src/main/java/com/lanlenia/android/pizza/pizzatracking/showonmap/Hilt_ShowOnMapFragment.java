/*
 * Abstract base that ShowOnMapFragment builds on: it injects the fragment through Hilt when it
 * attaches and hands out contexts wrapped for this fragment. Both onAttach overloads build
 * componentContext once from the host, then call inject(). inject() casts the component from
 * generatedComponent() to ShowOnMapFragmentInjector, and the injected flag keeps that to one call.
 * getContext() and onGetLayoutInflater() return wrappers bound to this fragment, and ViewModels
 * are created by Hilt's fragment factory, which is layered over the default factory.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShowOnMapFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created on the first attach and never replaced, so onAttach(Activity) can compare its
     * activity against a later host.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the host context together with componentContext; when true, getContext() keeps
     * returning the wrapper after detach instead of null.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Only the first call does any work, so both the wrapper and the flag reflect the first host
     * context seen.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ShowOnMapFragmentInjector) generatedComponent())
                    .injectShowOnMapFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    // Returns null while detached, unless the fix is disabled for this context.
    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so this returns null rather than building a
        // wrapper around a null base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The first attach passes because componentContext is still null; a later attach passes
        // only if the wrapper's activity is this same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
