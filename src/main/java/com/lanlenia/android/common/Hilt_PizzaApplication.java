/*
 * Application base class that builds the app-wide Hilt component and injects PizzaApplication
 * before the rest of onCreate runs. The component manager holds a supplier that builds
 * AppComponents with an ApplicationContextModule around this application. generatedComponent asks
 * the manager for that component, and inject casts it to PizzaApplicationInjector.
 */
package com.lanlenia.android.common;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import com.lanlenia.android.common.PizzaApplicationInjector;

import dagger.hilt.internal.GeneratedComponentManager;

/** Generated class from Hilt. */
public abstract class Hilt_PizzaApplication extends Application implements GeneratedComponentManager {

  private boolean injected = false;

  /**
   * The builder sits inside the supplier's get, so it runs only when the manager asks for the
   * component, not while this field is initialized.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
              new ComponentSupplier() {
                @Override
                public Object get() {
                  return AppComponents.builder()
                      .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_PizzaApplication.this))
                      .build();
                }
              });

  /** Returns the component manager. */
  public final ApplicationComponentManager generatedComponentManager() {
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second call to inject does nothing.
      injected = true;
      ((PizzaApplicationInjector) generatedComponent()).injectApplication((PizzaApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so a subclass onCreate that calls super first finds
    // its fields already set.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return generatedComponentManager().generatedComponent();
  }
}
