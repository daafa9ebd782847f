/*
 * Abstract fragment layer that supplies its PromotionSetFragment subclass with a Hilt-aware
 * context and member injection. Each onAttach overload builds a context wrapper once from the host
 * context and then calls inject(). inject() casts the fragment component to
 * PromotionSetFragmentInjector and injects this instance a single time. getContext and
 * onGetLayoutInflater return that wrapper in place of the host context, so dependency lookups go
 * through the fragment component. The lazily created component manager backs both injection and
 * generatedComponent().
 */
package com.lanlenia.android.promotionset;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PromotionSetFragment<V extends BaseViewModel> extends BaseFragment implements GeneratedComponentManager {
  /**
   * Created by the first initializeComponentContext call and never cleared, so repeated attaches
   * reuse it and the attach check tests against it.
   */
  private ContextWrapper componentContext;

  /**
   * Captured once, alongside the wrapper, and read only by getContext.
   */
  private boolean disableGetContext;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject(), so this flag keeps injection to a single run.
   */
  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning around a wrapper of the inflater's own context lets views inflated here reach the
    // fragment component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This flag is only read while no wrapper exists, so its value stays fixed afterwards.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The wrapper is prepared before inject(), so getContext returns it while injection runs.
    initializeComponentContext();

    // super.onAttach(context) can already route through onAttach(Activity), in which case this
    // call is a no-op.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper componentContext = this.componentContext;
    // An existing wrapper must belong to this same activity; a fragment reattached to a recreated
    // activity fails here, because the wrapper still refers to the old activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();

    inject();
  }

  // Without a base context, returns null unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // While the fix is active (flag false), a detached fragment yields null like the framework;
    // when the fix is disabled, the stored wrapper is still returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final FragmentComponentManager getFragmentComponentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager(
  ) {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory falls back on the inherited factory for view models that it does not
    // supply.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first so a repeat attach never injects again; unsafeCast adapts this to
      // the injector's parameter type.
      injected = true;
      ((PromotionSetFragmentInjector) generatedComponent()).injectPromotionSetFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
