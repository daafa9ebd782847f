/*
 * Connects the member-card privilege detail fragment to Hilt injection. On attach it wraps the
 * host context, lazily creates a single FragmentComponentManager, and casts that manager's
 * component to MemberCardPrivilegeDetailInjector to fill the subclass fields, at most once per
 * instance. getContext and the layout inflater both return the same kind of fragment-bound
 * wrapper, so views and callers resolve through it. The view-model factory is swapped for one that
 * can build injected view models.
 */
package com.lanlenia.android.membercard.privilege;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MemberCardPrivilegeDetailFragment extends NewViewModelFragment implements GeneratedComponentManager {
  /**
   * Created once from the base context on first attach or getContext, and kept after that. While
   * it is still null, onAttach(Activity) skips its host check.
   */
  private ContextWrapper contextWrapper;

  /**
   * Volatile together with componentLock lets the double-checked creation in componentManager
   * publish a fully built manager to other threads.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector runs, so when both onAttach overloads fire for one attach, or attach
   * repeats, the fields are injected only once.
   */
  private boolean injected = false;

  Hilt_MemberCardPrivilegeDetailFragment(int layoutId) {
    super(layoutId);
  }

  private void initComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Written only here, at the same moment as the wrapper, so it stays false until the first
      // initialisation.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the component managing injection in this fragment, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's members once.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((MemberCardPrivilegeDetailInjector) generatedComponent()).injectFragment(
          UnsafeCasts.<MemberCardPrivilegeDetailFragment>unsafeCast(this));
    }
  }

  private boolean hasHiltContext;

  @Override
  public Context getContext() {
    // With no base context (before attach or after detach), this returns null unless the flag was
    // set. If the flag was set, the wrapper kept from the earlier attach is returned, because
    // initComponentContext does nothing once the wrapper exists.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a wrapper tied to this fragment instead of the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching again to a different activity throws IllegalStateException, because the kept
    // wrapper and the injected fields belong to the first host.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates injectable view models and delegates all others to the superclass
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
