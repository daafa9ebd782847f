/*
 * Gives a ShareBaseFragment subclass Hilt injection. On attach it wraps the host context, builds a
 * FragmentComponentManager on first use and injects itself once through
 * HiltAddMemberCardFragmentInjector. The wrapper is then reused by getContext, and the component
 * also backs the layout inflater and the default ViewModel factory.
 */
package com.lanlenia.android.addmembercard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.share.ShareBaseFragment;

public abstract class AddMemberCardHiltBaseFragment extends ShareBaseFragment implements GeneratedComponentManager  {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile so the unlocked null check in getComponentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  AddMemberCardHiltBaseFragment(int layout) {
    super(layout);
  }

  /**
   * Double-checked locking: the second null check under componentLock keeps two racing threads
   * from both creating a manager, so it is built at most once.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Does work only while contextWrapper is null, so the wrapper and flag come from the first
   * attach and are never replaced.
   */
  private void initContextWrapper() {
    if (contextWrapper == null)
    {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach contextFixDisabled is still false, so a null base context returns null.
    // After detach, the cached wrapper is returned only when the fix is disabled.
    if (super.getContext() == null && !contextFixDisabled)
    {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so whichever onAttach overload runs second skips injection.
      injected = true;
      ((HiltAddMemberCardFragmentInjector) generatedComponent()).injectHiltAddMemberCardFragment((MemberCardTermsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails with the message if a wrapper already exists for a different activity, which means the
    // fragment was re-attached to a new host.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper tied to this fragment's component, so inflated views get
    // that context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  // Generated Hilt component that performs the injection.
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory takes the superclass default factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
