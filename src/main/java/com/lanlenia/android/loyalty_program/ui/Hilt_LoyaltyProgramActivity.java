/*
 * Wires Hilt dependency injection into LoyaltyProgramActivity and reports the activity's start and
 * stop to ApplicationStateMonitor. The constructor registers a context-available listener that
 * calls injectActivity. injectActivity gets the component through generatedComponent, which lazily
 * builds one ActivityComponentManager in getComponentManager, and passes the concrete subclass to
 * injectLoyaltyProgramActivity. The default ViewModel factory is wrapped so Hilt can supply view
 * models, and the injected flag keeps injection to at most once per instance.
 */
package com.lanlenia.android.loyalty_program.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class Hilt_LoyaltyProgramActivity extends AppCompatActivity implements GeneratedComponentManager, TraceFieldInterface   {
  /**
   * Stays null until the first getComponentManager call; volatile so the double-checked lock below
   * publishes a fully built manager to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Package-private, and registers the injection listener at construction so it is in place before
   * any context is attached.
   */
  Hilt_LoyaltyProgramActivity() {
   _init();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The unlocked check skips synchronizing once the manager exists; the second check inside the
    // lock stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Set before the injection call, so a repeated context callback does not inject the fields a
   * second time.
   */
  private boolean injected = false;
  protected void injectActivity() {
    if (!injected) {
      // The unchecked cast holds only when this instance really is a LoyaltyProgramActivity.
      injected = true;
      ((LoyaltyProgramActivityComponent) generatedComponent()).injectLoyaltyProgramActivity(
          (LoyaltyProgramActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void _init() {
    // Inject as soon as the activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectActivity();
        }
      });
  }

  /**
   * Protected so a subclass can supply another manager; getComponentManager calls it at most once
   * per instance.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt builds the view models it knows, while others fall back
    // to the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Each onStart reports a started activity to the monitor, and onStop below reports the
    // matching stop.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  protected void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }

  /**
   * Written only by _nr_setTrace.
   */
  public Trace trace;

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      this.trace = trace;
    } catch (Exception e) {

    }
  }
}
