/*
 * Base activity that performs Hilt member injection for DorbeTorActivity and reports its start and
 * stop to the New Relic ApplicationStateMonitor. The constructor registers a context-available
 * listener, so inject runs once the activity has a context. inject fetches the lazily built
 * component through getComponentManager and passes the activity to
 * DorbeTorActivityCallback.handle. The default ViewModel factory is wrapped by Hilt's activity
 * factory, and _nr_setTrace stores the Trace it receives in the public trace field.
 */
package com.lanlenia.android.dorbetor;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_DorbeTorActivity extends ComponentActivity implements GeneratedComponentManager, TraceFieldInterface {
    /**
     * Built once by getComponentManager; volatile so a thread passing the unlocked null check sees
     * a fully published manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the component call, so if that call throws, a later inject does not retry.
     */
    private boolean injected = false;

    Hilt_DorbeTorActivity() {
        super();
        injectOnContextAvailable();
    }

    /**
     * Double-checked locking: the lock is taken only while the field is null, and the inner check
     * stops two racing threads from each creating a manager.
     */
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
            // Injection goes through DorbeTorActivityCallback.handle; the flag makes later calls
            // a no-op.
            injected = true;
            ((DorbeTorActivityCallback) generatedComponent()).handle(UnsafeCasts.<DorbeTorActivity>unsafeCast(this));
        }
    }

    /**
     * Called from the constructor, so the listener is registered before ComponentActivity makes
     * the context available during onCreate.
     */
    private void injectOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener(){
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Protected so a subclass can supply its own manager; getComponentManager calls it under the
     * lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public Trace trace;

    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
            this.trace = nr_trace;
        }
        catch (Exception e) {
        }
    }

    /**
     * Hilt's factory wraps the default factory from super, so Hilt ViewModels get their
     * dependencies and other ViewModels fall back to the delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after super.onStart; paired with activityStopped in onStop so each start is matched
        // by a stop.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override
    public final Object generatedComponent() {
        // The first call builds the manager, and through it the component.
        return getComponentManager().generatedComponent();
    }
}
