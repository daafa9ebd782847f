/*
 * Injects a member card input info fragment through Hilt when it is attached. On attach it wraps
 * the host context and builds a FragmentComponentManager on first use. It then casts the component
 * to MemberCardInputInfoInjector to inject the subclass. The same wrapper backs getContext, and
 * view models come through Hilt's factory.
 */
package com.lanlenia.android.membercard.inputinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanlenia.base.NewViewModelFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MemberCardInputInfoFragment<V extends androidx.lifecycle.ViewModel> extends NewViewModelFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock= new Object();
    private boolean injected= false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the unlocked check keeps later calls cheap, and the locked recheck
     * stops two threads from each building a manager.
     */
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
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach hasHiltContext is still false, so an unattached fragment gets
        // null. Once initContext has set the flag true, the kept wrapper is returned even after
        // the base context is gone.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    Hilt_MemberCardInputInfoFragment(int layoutId) {
        super(layoutId);
    }


    @Override
    public void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when hosted by an activity,
        // so both overloads can run for one attach. The null check in initContext and the injected
        // flag turn the second pass into a no-op.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    // Members are injected only once, on the first attach.
    protected void injectFragment() {
        if (!injected) {
            // The component must implement MemberCardInputInfoInjector, and this must be a
            // MemberCardInputInfoFragment at run time, or the casts below throw.
            injected= true;
            ((MemberCardInputInfoInjector) generatedComponent()).injectInputInfoFragment((MemberCardInputInfoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater= super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A kept wrapper from an earlier attach must point at this same activity, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
