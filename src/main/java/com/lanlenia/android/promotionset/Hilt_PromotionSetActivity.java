/*
 * Abstract activity layer over ViewModelActivity<PromotionSetViewModel> that has Hilt inject its
 * PromotionSetActivity subclass. The constructor registers a context-available listener whose
 * callback runs inject(). inject() casts the activity component to PromotionSetActivityInjector
 * and injects this instance a single time. One lazily created component manager serves both
 * generatedComponent() and injection. The default ViewModel factory is replaced by Hilt's, which
 * wraps the inherited one.
 */
package com.lanlenia.android.promotionset;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.ViewModelActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PromotionSetActivity extends ViewModelActivity<PromotionSetViewModel> implements GeneratedComponentManager {
  /**
   * Volatile so that a manager assigned under the lock is visible, fully constructed, to threads
   * that skip the lock.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before the injector runs, so a second context callback or a subclass call to inject()
   * does nothing.
   */
  private boolean injected = false;

  Hilt_PromotionSetActivity() {
    // Done in the constructor so the listener exists before the context first becomes available.
    registerInjectionListener();
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager(
  ) {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the inherited factory and uses it for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  // Injects members as soon as a context becomes available.
  private void registerInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      // The activity component must implement PromotionSetActivityInjector for this cast to hold,
      // and unsafeCast adapts this to the injector's parameter type.
      injected = true;
      ((PromotionSetActivityInjector) generatedComponent()).injectPromotionSetActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
