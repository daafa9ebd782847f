/*
 * Base fragment that gives AddressMapFragment Hilt injection and a component-aware context. On
 * attach, initContext wraps the base context once through FragmentComponentManager. inject() then
 * passes the fragment to the lazily created fragment component. getContext() and the layout
 * inflater both hand out wrapped contexts. The shared contextWrapper field ties these together,
 * and it is checked so that a later attach must reach the same activity.
 */
package com.lanlenia.android.delivery.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AddressMapFragment<V extends BaseViewModel> extends BaseFragment implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Read together with the first wrapper. When true, getContext() keeps returning that wrapper
   * even after the base context is gone.
   */
  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    // Only the first call builds the wrapper. Later calls keep it, so the wrapper stays tied to
    // the first attached context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked check skip the lock after
    // creation, and the recheck under the lock prevents a second manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject the Hilt members into {@code AddressMapFragment}. This method is a no-op if it is called more than once.
   */
  protected void inject() {
    if (!injected) {
      // The flag flips first, so whichever onAttach overload runs second finds injection already
      // done.
      injected = true;
      ((AddressMapFragmentInjector) generatedComponent()).injectAddressMapFragment((AddressMapFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the component context wrapper, or null while there is no base context and
   * {@code disableGetContext} is not set.
   */
  @Override
  public Context getContext() {
    // With no base context, as before attach, null is returned unless the fix flag was read as
    // disabled; in that case the earlier wrapper is handed back.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext runs before inject() so the wrapper already exists when members are injected.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component wrapper, so views this fragment inflates carry a
    // context that can reach the fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on the first attach, when there is no wrapper yet, or when the existing wrapper
    // resolves to this same activity; attaching to a different activity fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // Either onAttach overload may call inject(); the injected flag keeps it to one injection.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels are resolved through the fragment component, with
    // the superclass factory as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
