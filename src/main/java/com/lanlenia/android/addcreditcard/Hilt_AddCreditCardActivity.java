/*
 * Builds the activity's Hilt component manager lazily and injects the activity once, when its
 * context becomes available; it also wraps the default view model factory with Hilt's.
 */
package com.lanlenia.android.addcreditcard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base for AddCreditCardActivity: injects it and gives it the app's view model factory. */
public abstract class Hilt_AddCreditCardActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AddCreditCardActivity() {
    // Injection runs in the context-available callback, not here, so injected fields are still
    // unset while constructors run.
    addOnContextAvailableListener(context -> inject());
  }

  protected final ActivityComponentManager componentManager() {
    // Double-checked: once set, the volatile read skips the lock, and the second check under the
    // lock keeps two threads from each making a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call does nothing and a failed injection
      // is not retried.
      injected = true;
      ((AddCreditCardActivityInjector) generatedComponent())
          .injectAddCreditCardActivity(UnsafeCasts.<AddCreditCardActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for the Hilt factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
