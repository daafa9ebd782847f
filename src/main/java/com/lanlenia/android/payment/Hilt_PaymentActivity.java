/*
 * Injects members into a PaymentActivity subclass through a component held by a lazily built
 * ActivityComponentManager. A context-available listener, registered in the constructor, calls
 * injectIfNeeded. That method casts the generated component to PaymentActivityInjector and injects
 * this instance, with the injected flag guarding against repeats. getComponentManager creates the
 * manager on first use with double-checked locking, and both generatedComponent and the view model
 * factory reach the component through it.
 */
package com.lanlenia.android.payment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PaymentActivity extends com.lanlenia.android.common.base.BaseActivity
    implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so the unlocked first null check in getComponentManager sees a fully constructed
   * manager that another thread published.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * This constructor registers a listener to inject the activity once the context becomes available.
   */
  Hilt_PaymentActivity() {
    registerOnContextAvailableListener();
  }

  /**
   * Returns the component manager, creating it once under the lock.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so two threads that both saw null do not each create a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager {@link dagger.hilt.android.internal.managers.ActivityComponentManager}. */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  // Injects the activity's members once, through the generated component.
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before the inject call, so a re-entrant call to injectIfNeeded during injection
      // returns without injecting a second time.
      injected = true;
      ((PaymentActivityInjector) generatedComponent()).inject((PaymentActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt builds the returned factory from this activity and the superclass default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
