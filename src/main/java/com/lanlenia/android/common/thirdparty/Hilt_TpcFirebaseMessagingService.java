/*
 * Injects a Firebase messaging service through Hilt. onCreate calls injectIfNeeded before the
 * superclass runs; that method asks the lazily built component manager for its component, casts it
 * to TpcFirebaseMessagingServiceInjector and hands this instance over. The manager is created at
 * most once under componentLock, and the injected flag keeps injection to a single pass.
 */
package com.lanlenia.android.common.thirdparty;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TpcFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  /**
   * Volatile so that a manager published inside the lock is seen fully built by threads that read
   * it without taking the lock.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_TpcFirebaseMessagingService() {
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set for anything that
    // runs from the superclass call onward.
    injectIfNeeded();
    super.onCreate();
  }

  /**
   * Returns the component manager, creating it once on first use.
   */
  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the call, so a second onCreate on the same instance skips
      // injection.
      injected = true;
      ((TpcFirebaseMessagingServiceInjector) generatedComponent()).injectService(UnsafeCasts.<TpcFirebaseMessagingService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
