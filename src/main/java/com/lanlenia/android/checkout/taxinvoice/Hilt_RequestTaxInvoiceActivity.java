/*
 * Base class for RequestTaxInvoiceActivity that fills its dependencies from a Hilt activity
 * component. The constructor registers a context listener, and its callback runs inject once the
 * activity context exists. inject casts the component to RequestTaxInvoiceActivityInjector and
 * passes this activity in. The component manager is built lazily at most once and shared by
 * generatedComponent and inject. The default view model factory is wrapped so view models come
 * from the same component.
 */
package com.lanlenia.android.checkout.taxinvoice;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.android.common.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/** Generated class from Hilt, contains code to initialize Hilt and inject for this class. */
public abstract class Hilt_RequestTaxInvoiceActivity extends BaseActivity
    implements GeneratedComponentManager {

  /**
   * Volatile, so a manager built by one thread is seen fully built by threads that read it outside
   * the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RequestTaxInvoiceActivity() {
    registerContextListener();
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager generatedComponentManager() {
    // The field is checked outside the lock and again inside it, so the usual path takes no lock
    // and two racing threads still build only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context callback or a nested call does not
      // inject a second time.
      injected = true;
      RequestTaxInvoiceActivityInjector injector = ((RequestTaxInvoiceActivityInjector) generatedComponent());
      RequestTaxInvoiceActivity requestTaxInvoiceActivity = (RequestTaxInvoiceActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      injector.injectActivity(requestTaxInvoiceActivity);
    }
  }


  private void registerContextListener() {
    // androidx dispatches this listener during the activity's onCreate, so fields are injected
    // before subclass code that runs after super.onCreate.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return generatedComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
