/*
 * Adds Hilt injection to a ViewModelActivity for menu categories. The constructor registers a
 * context-available listener, and when the activity's context becomes available the listener
 * injects CategoryActivity once through the component of a lazily created
 * ActivityComponentManager. View models are obtained through Hilt's activity factory, which wraps
 * the superclass one.
 */
package com.lanlenia.android.menucategory;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.ViewModelActivity;

import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CategoryActivity<V extends BaseViewModel> extends ViewModelActivity<V> implements GeneratedComponentManager {
  /**
   * Volatile, paired with componentLock, for double-checked creation of a single manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_CategoryActivity() {
    super();
    // Registered during construction, so injection is already queued when the activity's context
    // first becomes available.
    registerContextListener();
  }

  /**
   * Gets the component managing injection in this activity, creating it on first use.
   */
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity's members once.
   */
  protected void injectOnce() {
    // The flag is set before injecting, so the listener firing again leaves the fields as they
    // are.
    if (!injected) {
      injected = true;
      ((CategoryActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<CategoryActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    // Injection is tied to this callback rather than to an onCreate override.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Injectable view models come from Hilt, and others from the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
