/*
 * Gives CalnoRixActivity Hilt injection, triggered by a context-available listener registered in
 * the constructor. When the listener fires, inject gets the component through generatedComponent
 * from an ActivityComponentManager created only on first use, then injects the activity. The
 * default view model factory is wrapped by Hilt's activity factory so view models can use the same
 * component.
 */
package com.lanlenia.android.pizza.calnorix;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.ViewModelActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for CalnoRixActivity. Only CalnoRixActivity may extend it, because inject()
 * casts this to that type.
 */
public abstract class Hilt_CalnoRixActivity extends ViewModelActivity implements dagger.hilt.internal.GeneratedComponentManager{
	  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	  private final Object componentLock = new Object();
	  /**
	   * Ensures the listener injects only once, even if the context becomes available more than
	   * once.
	   */
	  private boolean injected = false;

	  Hilt_CalnoRixActivity() {
	    super();
	    // The listener must be registered during construction so that it is already in place when
	    // the activity dispatches context availability in onCreate.
	    registerContextListener();
	  }

	  /**
	   * Volatile read plus a locked re-check, so concurrent first calls create a single manager.
	   */
	  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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
	      // Set before injecting, so a failed injection is not repeated.
	      injected = true;
	      ((CalnoRixActivityComponent) generatedComponent()).injectActivity((CalnoRixActivity) UnsafeCasts.unsafeCast(this));
	    }
	  }

	  private void registerContextListener() {
	    addOnContextAvailableListener(new OnContextAvailableListener() {
	      @java.lang.Override
	      public void onContextAvailable(Context context) {
	        inject();
	      }
	    });
	  }

	  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
	    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
	  }
	  
	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
	        this, super.getDefaultViewModelProviderFactory());
	  }
	 
	  @Override
	  public final Object generatedComponent() {
	    return getComponentManager().generatedComponent();
	  }
}
