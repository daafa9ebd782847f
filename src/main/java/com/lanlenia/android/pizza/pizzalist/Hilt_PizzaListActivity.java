/*
 * Injects PizzaListActivity through Hilt from a context-available listener added in the
 * constructor. Once the context is available, inject gets the component through generatedComponent
 * from an ActivityComponentManager made lazily under a lock, then passes the activity to
 * PizzaListActivityComponent.injectActivity. Hilt's activity factory wraps the default view model
 * factory so view models can use the same component.
 */
package com.lanlenia.android.pizza.pizzalist;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.ViewModelActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PizzaListActivity extends ViewModelActivity implements dagger.hilt.internal.GeneratedComponentManager{
	  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	  private final Object componentLock = new Object();
	  /**
	   * Keeps injection to a single run even if the context listener fires again.
	   */
	  private boolean injected = false;

	  Hilt_PizzaListActivity() {
	    super();
	    // The constructor registers the listener so it is in place before onCreate makes the
	    // context available.
	    registerContextListener();
	  }

	  /**
	   * The second check inside the lock ensures that racing first calls create only one manager.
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
	      // Set first, so a throwing injection is not retried.
	      injected = true;
	      ((PizzaListActivityComponent) generatedComponent()).injectActivity((PizzaListActivity) UnsafeCasts.unsafeCast(this));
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
