/*
 * Adds Hilt injection to a BaseActivity subclass. The constructor registers a context-available
 * listener that calls injectIfNeeded. That method gets the component from the lazily created
 * ActivityComponentManager, casts it to MyCouponsActivityInjector and passes this activity in. The
 * manager is built at most once under componentLock, the injected flag stops repeat injection, and
 * the default view model factory is wrapped so that Hilt can supply view models.
 */
package com.lanlenia.android.coupons;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyCouponsActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile for the double-checked creation in getComponentManager, so an unlocked read never
   * sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MyCouponsActivity() {
    super();
    // Registered in the constructor, so the listener is already in place when the activity
    // receives its Context; injection then happens at that point.
    registerContextListener();
  }

  /**
   * Returns the component manager, creating it once on first use.
   */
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a second context callback on the same instance does nothing.
      injected = true;
      ((MyCouponsActivityInjector) generatedComponent()).injectMyCouponsActivity(UnsafeCasts.<MyCouponsActivity>unsafeCast(this));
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

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt can build view models it knows about, while other
    // view models are still created by the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
