/*
 * Injects an FgfReceiptActivity from a lazily built Hilt activity component once its context
 * becomes available. The constructor registers the listener, the listener calls injectIfNeeded,
 * and that call pulls the component through getComponentManager. The default view model factory is
 * also routed through Hilt.
 */
package com.lanlenia.android.campaign.friendgetfriends.receipt;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FgfReceiptActivity extends BaseActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    // Set once the activity has been injected, so injection runs only once
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it. Registering here puts the
     * listener in place before the activity is created, so injection happens as soon as its
     * context is available.
     */
    Hilt_FgfReceiptActivity() {
        super();
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read skips the lock once the manager is set, and the recheck under the lock
        // means only one manager is ever created.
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
     * Throws ClassCastException unless the component implements FgfReceiptActivityInjector and the
     * runtime object is an FgfReceiptActivity.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FgfReceiptActivityInjector) this.generatedComponent()).injectFgfReceiptActivity(
                    (FgfReceiptActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
