package com.lanlenia.android.delivery;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Injects the activity as soon as its context becomes available.
public abstract class Hilt_AddDeliveryAddressActivity extends BaseActivity
        implements GeneratedComponentManager {
    /**
     * Volatile makes the unlocked null check below safe under double-checked locking.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    // Fields to support lazy injection.
    private boolean injected = false;

    Hilt_AddDeliveryAddressActivity() {
        super();
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        // The flag is set before injecting, so a failed injection is never retried.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless generatedComponent() returns this injector type.
            AddDeliveryAddressActivityInjector activityInjector = (AddDeliveryAddressActivityInjector) generatedComponent();
            AddDeliveryAddressActivity activity = UnsafeCasts.unsafeCast(this);
            activityInjector.injectAddDeliveryAddressActivity(activity);
        }
    }

    private void registerContextListener(){
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener(){
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Creates an instance of {@link ActivityComponentManager}. Override to return a custom instance.
     */
    protected ActivityComponentManager createComponentManager() {
        // Runs under componentLock. Calling getComponentManager() or generatedComponent() here would recurse.
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Activities pass their factory to dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory; the fragment classes use dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
