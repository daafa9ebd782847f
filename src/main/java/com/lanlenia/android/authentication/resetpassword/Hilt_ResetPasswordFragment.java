package com.lanlenia.android.authentication.resetpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ResetPasswordFragment. The content layout id goes straight to NewViewModelFragment.
 */
public abstract class Hilt_ResetPasswordFragment extends NewViewModelFragment
    implements GeneratedComponentManager {
  // Lazily created component manager, guarded by componentLock.
  private volatile FragmentComponentManager componentManager;

  // Double-checked locking lock used to ensure the singleton componentManager is only created once.
  private final Object componentLock = new Object();

  // Context wrapper handed out by getContext().
  private ContextWrapper contextWrapper;

  // When set, getContext() returns the wrapper even while super.getContext() is null.
  private boolean contextNeedsActivity;

  // Ensures the fragment is injected only once.
  private boolean injected = false;

  Hilt_ResetPasswordFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Creates the context wrapper once, from the super context.
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Only the first super context is captured. Later attaches reuse this wrapper, which
      // onAttach(Activity) checks against the new activity.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This is read once, alongside the wrapper, so it reflects only the first attached context.
      contextNeedsActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it if necessary (and only once).
   */
  public final FragmentComponentManager getComponentManager() {
    // The unlocked read relies on volatile. Rechecking under the lock keeps creation to one
    // manager.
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
   * Creates a new component manager instance. Lazily invoked the first time
   * {@link #getComponentManager()} is called.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment once. Called from {@link #onAttach(Context)} or
   * {@link #onAttach(Activity)}.
   */
  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so reentry or a second onAttach overload does nothing.
      injected = true;
      ((ResetPasswordFragmentInjector) generatedComponent())
          .injectFragment(((ResetPasswordFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * Clones the layout inflater with a context wrapped for this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // This builds a fresh wrapper around the inflater on every call, separate from the cached
    // contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the wrapped context, or null when there is no super context and the wrapper
   * is not kept.
   */
  @Override
  public Context getContext() {
    // contextNeedsActivity only becomes true once a wrapper exists. So before the first attach
    // this returns null, and after detach it returns the cached wrapper only if the flag was set.
    if (super.getContext() == null && !contextNeedsActivity) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injectOnce, so it already exists when injection runs.
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the same activity.
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper passes, so the first attach always succeeds. A later attach to a different
    // activity fails here instead of reusing the old wrapper.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureContextWrapper();
    // When both onAttach overloads run, the injected flag limits injection to one.
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
