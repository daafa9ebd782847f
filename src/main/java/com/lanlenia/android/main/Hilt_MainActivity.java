/*
 * Wires Hilt dependency injection into MainActivity on top of ViewModelActivity. A
 * context-available listener registered in the constructor triggers injectActivity. injectActivity
 * fetches the component through one lazily built ActivityComponentManager and passes the subclass
 * to injectMainActivity. The default ViewModel factory is wrapped for Hilt-provided view models.
 */
package com.lanlenia.android.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.ViewModelActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends ViewModelActivity<MainViewModel> implements GeneratedComponentManager   {
  /**
   * Built on first use by getComponentManager; volatile for the double-checked locking.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Hooks injection to the moment a context becomes available, before subclass code can read
   * injected fields.
   */
  Hilt_MainActivity() {
   _init();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The second null check under the lock keeps two threads from creating separate managers.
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
   * Makes repeat calls to injectActivity no-ops once injection has run.
   */
  private boolean injected = false;
  protected void injectActivity() {
    if (!injected) {
      // The cast is unchecked and holds only for a MainActivity instance.
      injected = true;
      ((MainActivityComponent) generatedComponent()).injectMainActivity(
          (MainActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the wrapped factory, and anything else comes from the superclass
    // default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
