/*
 * Abstract base that ShowOnMapActivity builds on: it performs Hilt field injection and supplies
 * Hilt's ViewModel factory. The constructor registers a context-available listener, so inject()
 * fires once the activity first gets a context. inject() casts the object from
 * generatedComponent() to ShowOnMapActivityInjector. generatedComponent() goes through
 * componentManager(), which creates one ActivityComponentManager on first use. The injected flag
 * limits injection to one call per instance.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShowOnMapActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check in componentManager() sees a manager that another
     * thread has fully assigned.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_ShowOnMapActivity() {
        initInjection();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the field is set, and the
        // inner check stops two threads from each creating a manager.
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
            ((ShowOnMapActivityInjector) generatedComponent())
                    .injectShowOnMapActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    // Injection runs as soon as the activity has a context.
    private void initInjection() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
