/*
 * Hilt base for the authentication activity, typed to AuthenticationViewModel. The constructor
 * registers a context-available listener that injects the activity once through
 * AuthenticationActivityInjector. The ActivityComponentManager is created lazily at most once and
 * backs generatedComponent and the default ViewModel factory.
 */
package com.lanlenia.android.authentication;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.ViewModelActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AuthenticationActivity extends ViewModelActivity<AuthenticationViewModel> implements GeneratedComponentManager  {
  /**
   * Volatile so getComponentManager's unlocked read sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  Hilt_AuthenticationActivity() {
    registerContextListener();
  }

  /**
   * Re-checks null under componentLock so racing threads create only one manager.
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

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so repeated context callbacks inject only once.
      injected = true;
      ((AuthenticationActivityInjector) generatedComponent()).injectAuthenticationActivity((AuthenticationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Hooked up in the constructor so injection runs as soon as the context is available.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Generated Hilt component that performs the injection.
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
