/*
 * Wires Hilt dependency injection into MemberCardActivity on top of BaseActivity. The constructor
 * registers a context-available listener that calls injectActivity. injectActivity takes the
 * component from one lazily created ActivityComponentManager and hands the subclass to
 * injectMemberCardActivity. The default ViewModel factory is wrapped for Hilt-provided view
 * models.
 */
package com.lanlenia.android.membercard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MemberCardActivity extends BaseActivity implements GeneratedComponentManager   {
  /**
   * Null until getComponentManager first runs; volatile so readers outside the lock see the
   * finished object.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Registering here ensures the listener exists before the activity receives its context.
   */
  Hilt_MemberCardActivity() {
   _init();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the fast path is unsynchronized, and the inner check prevents
    // duplicate creation.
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
   * Guards against injecting twice if the context callback fires again.
   */
  private boolean injected = false;
  protected void injectActivity() {
    if (!injected) {
      // The unchecked cast is valid only when this is a MemberCardActivity.
      injected = true;
      ((MemberCardActivityComponent) generatedComponent()).injectMemberCardActivity(
          (MemberCardActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Lets Hilt create its view models and defers others to the superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
