/*
 * Prepares a member card renewal fragment for Hilt injection. Attaching creates a context wrapper
 * and, on first need, a FragmentComponentManager whose component is cast to
 * MemberCardRenewInjector. The fragment is injected once through that component. The wrapper is
 * returned by getContext and checked against the activity on later attaches. View model creation
 * goes through Hilt's fragment factory.
 */
package com.lanlenia.android.membercard.payment.renew;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MemberCardRenewFragment<V extends androidx.lifecycle.ViewModel> extends NewViewModelFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates the manager at most once, even when threads race; the volatile field lets the
     * unlocked check skip the lock afterwards.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // An unattached fragment returns null only while hasHiltContext is false; once set by
        // initContext, the stored wrapper outlives the base context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;

    Hilt_MemberCardRenewFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Context context) {
        // Hosted by an activity, the base call also reaches onAttach(Activity) below, so
        // initContext and injectFragment may run twice but act once.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    // Members are injected only once, on the first attach.
    protected void injectFragment() {
        if (!injected) {
            // Set before injecting, so a second attach skips injection; the component must
            // implement MemberCardRenewInjector or the cast throws.
            injected = true;
            ((MemberCardRenewInjector) generatedComponent()).injectRenewFragment((MemberCardRenewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity than the kept wrapper's throws
        // IllegalStateException, because the wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models it knows and delegates any other class to the
        // superclass factory given as fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
