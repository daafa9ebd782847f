/*
 * Makes a base activity, built on ViewModelActivity, whose dependencies Hilt fills in once it has
 * a context. The constructor registers a context listener that calls inject. inject gets the
 * component from the lazily built activity component manager and passes this activity to it
 * through OrderStatusActivityInjector. generatedComponent and the default view model factory use
 * the same manager, so they share one component with the injection.
 */
package com.lanlenia.android.pizza.pizzatracking.orderstatus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;

import com.lanlenia.base.ViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderStatusActivity<V extends BaseViewModel> extends ViewModelActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that, under the double-checked lock below, a thread that reads a non-null value
   * also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_OrderStatusActivity() {
      registerContextListener();
  }

  /**
   * Returns the component manager of this activity, creating it on first use.
   */
  public final ActivityComponentManager componentManager() {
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
   * Injects this activity, at most once.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so any later call returns at once, including
      // one made from inside the injection. The cast needs the component to implement
      // OrderStatusActivityInjector.
      injected = true;
      ((OrderStatusActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
            inject();
        }
      });
  }

  /**
   * Creates the component manager of this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt as the delegate, so view models asked for without an
    // explicit factory go through Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
