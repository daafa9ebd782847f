/*
 * Lets a ViewModelActivity subclass be injected as a CartActivity through CartActivityComponent.
 * The constructor registers a context-available listener whose callback calls inject, and an
 * injected flag makes that body run at most once. The activity component manager is created lazily
 * under double-checked locking and backs generatedComponent, while the default view model factory
 * is wrapped by Hilt's activity factory.
 */
package com.lanlenia.android.cart;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;

import com.lanlenia.base.ViewModelActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CartActivity<V extends BaseViewModel> extends ViewModelActivity implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully constructed
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_CartActivity() {
    super();
    registerContextListener();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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
      // Set first, so repeated context callbacks or a failed injection never inject twice.
      injected = true;
      ((CartActivityComponent) generatedComponent()).injectCartActivity((CartActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injection runs as soon as the activity has a context.
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener()
    {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the default one and falls back to it for view models Hilt does
    // not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
