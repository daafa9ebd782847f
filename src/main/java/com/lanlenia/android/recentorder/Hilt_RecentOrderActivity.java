/*
 * Base for RecentOrderActivity that performs Hilt member injection once the activity has a
 * context. The constructor registers a context-available listener that calls inject. inject runs
 * at most once per instance, casts the generated component to RecentOrderActivityInjector and
 * passes in the activity. The component manager is created lazily under a lock, and the default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.lanlenia.android.recentorder;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecentOrderActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_RecentOrderActivity() {
        super();
        injectOnContextAvailable();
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
        if (!injected) {
            // The flag is set before injecting, so a failed injection is not retried.
            injected = true;
            ((RecentOrderActivityInjector) generatedComponent()).inject(UnsafeCasts.<RecentOrderActivity>unsafeCast(this));
        }
    }

    /**
     * Runs from the constructor, so injection happens before onCreate finishes.
     */
    private void injectOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener(){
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
        // Wraps super's factory, so non-Hilt ViewModels still resolve through it.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
