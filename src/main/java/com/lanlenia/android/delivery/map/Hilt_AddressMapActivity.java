/*
 * Base activity that wires Hilt member injection into AddressMapActivity. The constructor
 * registers a context-available listener, and that listener calls inject(). inject() fetches the
 * lazily built activity component and hands it this activity, cast to AddressMapActivity. The
 * default ViewModel factory is also routed through Hilt's activity factory, which wraps the
 * superclass factory.
 */
package com.lanlenia.android.delivery.map;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AddressMapActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile, so the double-checked creation in getComponentManager makes a fully built manager
   * visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so repeated context callbacks or direct inject() calls do
   * nothing.
   */
  private boolean injected = false;

  Hilt_AddressMapActivity() {
    // Registering in the constructor means injection runs as soon as a context becomes available,
    // not at a later lifecycle call.
    registerContextListener();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // locked recheck stops two threads from each creating a manager.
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
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Hilt members into {@code AddressMapActivity}. This method is a no-op if it is called more than once.
   */
  protected void inject() {
    if (!injected) {
      // The flag flips before injecting, so a second call, even one that re-enters from the
      // injector, returns without injecting again.
      injected = true;
      ((AddressMapActivityInjector) generatedComponent()).injectAddressMapActivity(
          (AddressMapActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels are resolved through the activity component, with
    // the superclass factory passed in as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
