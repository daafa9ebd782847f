/*
 * Injects a member card payment validation fragment through Hilt. Its first attach wraps the host
 * context and, on demand, builds a FragmentComponentManager. That component is cast to
 * MemberCardPaymentValidationInjector and used once to inject the subclass. The kept wrapper
 * serves getContext and must match the activity on any later attach. The layout inflater and view
 * model factory are also routed through Hilt.
 */
package com.lanlenia.android.membercard.payment.validation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MemberCardPaymentValidationFragment<V extends androidx.lifecycle.ViewModel> extends NewViewModelFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager once
     * another thread has published it.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Made once, from the first attached context; later calls keep this wrapper because
            // nothing here sets it back to null.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before initContext has run, hasHiltContext is false, so an unattached fragment returns
        // null. Afterwards the wrapper is returned even once the base context is null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    Hilt_MemberCardPaymentValidationFragment(int layoutId) {
        super(layoutId);
    }


    @Override
    public void onAttach(Context context) {
        // androidx runs onAttach(Activity) from the base call when an activity hosts the fragment,
        // so this work may repeat. The null check and the injected flag keep it single.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    // Members are injected only once, on the first attach.
    protected void injectFragment() {
        if (!injected) {
            // The component must implement MemberCardPaymentValidationInjector and this must be a
            // MemberCardPaymentValidationFragment, or the casts below throw ClassCastException.
            injected= true;
            ((MemberCardPaymentValidationInjector) generatedComponent()).injectPaymentValidationFragment((MemberCardPaymentValidationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater= super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper, so views it inflates resolve a context tied to
        // this fragment.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when there is no earlier wrapper or it points at this activity; otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
