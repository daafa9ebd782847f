/*
 * Adds Hilt field injection and a Hilt-aware context to MemberCardBannerFragment on top of
 * NewViewModelFragment. Each onAttach overload first builds a ContextWrapper over the host context
 * and then injects once through a FragmentComponentManager created lazily under a lock. The
 * wrapper is what getContext returns and what the layout inflater is cloned with. The Activity
 * overload checks that a repeat attach comes from the same activity.
 */
package com.lanlenia.android.membercard.cards.banner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import com.lanlenia.android.membercard.cards.banner.MemberCardBannerFragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MemberCardBannerFragment extends NewViewModelFragment implements GeneratedComponentManager   {
  /**
   * Wraps the context from the first attach, and is never rebuilt afterwards.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from a Hilt flag at the first attach; false makes a detached fragment's getContext
   * return null.
   */
  private boolean disableGetContext;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Forwards the layout id only; the component cannot be reached until the fragment is attached.
   */
  Hilt_MemberCardBannerFragment(int contentLayoutId) {
   super(contentLayoutId);
  }

  private void initializeContextWrapper() {
    // Later calls are no-ops, so the first attach fixes both the wrapper and the flag.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // Double-checked locking on a volatile field gives one manager per fragment even under
    // concurrent calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private boolean injected = false;
  protected void injectFragment() {
    // Prevents a second injection when both attach overloads run or attach repeats.
    if (!injected) {
      injected = true;
      ((MemberCardBannerFragmentComponent) generatedComponent()).injectMemberCardBannerFragment(
          (MemberCardBannerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without an attached context, return null unless that behaviour is disabled.
    if (super.getContext() == null && !disableGetContext) {
      // Example: with the flag false, a call after onDetach returns null rather than the stale
      // wrapper.
      return null;
    }
    // Only reached while attached, or when detached with the flag true, in which case the old
    // wrapper is returned.
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built first because injection finds the host through it.
    initializeContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the Hilt wrapper as its context, so inflated views can find Hilt
    // bindings.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A null wrapper means this is the first attach and the check passes; a wrapper built on a
    // different activity throws.
    Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectFragment();
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory handles its own view models and delegates the rest to the superclass
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
