package com.lanlenia.android.bogo.calnorix.pizzatopping;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BogoPizzaToppingActivity. The cast in injectOnce fails at runtime for any other
 * subclass.
 */
public abstract class Hilt_BogoPizzaToppingActivity extends BaseActivity
    implements GeneratedComponentManager {
  // Lazily created component manager, guarded by componentLock.
  private volatile ActivityComponentManager componentManager;

  // Double-checked locking lock used to ensure the singleton componentManager is only created once.
  private final Object componentLock = new Object();

  // Ensures the activity is injected only once.
  private boolean injected = false;

  Hilt_BogoPizzaToppingActivity() {
    // Injection waits for the context callback, so injected fields are still unset while
    // constructors run.
    registerContextListener();
  }

  /**
   * Returns the component manager, creating it if necessary (and only once).
   */
  public final ActivityComponentManager getComponentManager() {
    // The unlocked read relies on componentManager being volatile. The second check under the lock
    // stops two racing threads from each creating a manager.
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
   * Creates a new component manager instance. Lazily invoked the first time
   * {@link #getComponentManager()} is called.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity once. Called from the {@link OnContextAvailableListener} callback
   * after the context is available.
   */
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call during injection returns without
      // injecting twice.
      injected = true;
      ((BogoPizzaToppingActivityInjector) generatedComponent()).injectActivity(((BogoPizzaToppingActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }

  /**
   * Wraps the default ViewModel factory with the Hilt factory for this activity.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
