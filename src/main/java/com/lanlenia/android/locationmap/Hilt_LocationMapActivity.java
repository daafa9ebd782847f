/*
 * Base activity that injects LocationMapActivity through Hilt. A context listener registered in
 * the constructor triggers inject(). inject() builds the activity component on first use through
 * getComponentManager() and hands this instance to LocationMapActivityInjector. The injected flag
 * keeps injection to one run, and the double-checked lock keeps the component manager to one
 * instance.
 */
package com.lanlenia.android.locationmap;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LocationMapActivity extends BaseActivity
        implements GeneratedComponentManager {
    /**
     * Volatile so that an unlocked read that sees non-null also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected;

    /**
     * The activity has no context during construction, so injection waits for the listener.
     */
    Hilt_LocationMapActivity() {
        super();
        injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(@NonNull Context context) {
                        inject();
                    }
                });
    }

    public final ActivityComponentManager getComponentManager() {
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
        // Guards against repeat listener callbacks so fields are set only once.
        if (!injected) {
            injected = true;
            ((LocationMapActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<LocationMapActivity>unsafeCast(this));
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped, so Hilt view models are built from the component and
        // other view models still come from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
