/*
 * Supplies Hilt's fragment plumbing for RecentOrderDialogFragment: it swaps the context for a
 * component-aware wrapper, lazily creates one FragmentComponentManager, and injects members
 * through RecentOrderDialogInjector. Either onAttach overload sets up the wrapper first and then
 * injects. getContext and onGetLayoutInflater hand out the wrapper, and view models are created
 * through Hilt's fragment factory.
 */
package app.ui.recentorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;
import app.base.BaseViewModel;

import com.lanlenia.android.recentorderdialog.RecentOrderDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RecentOrderDialogBase<V extends BaseViewModel> extends BaseActivity2 implements GeneratedComponentManager {
  private ContextWrapper baseContext;
  /**
   * Read when the wrapper is created; if this is set, getContext skips its early null return.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the unsynchronized first check in getComponentManager sees a fully built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag limits injection to one run per instance.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (baseContext == null) {
      // Only the first call creates the wrapper; onAttach(Activity) relies on this to detect
      // reattachment to a different activity.
      baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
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

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting. The cast requires this instance to be a
      // RecentOrderDialogFragment and the component to implement RecentOrderDialogInjector.
      injected = true;
      ((RecentOrderDialogInjector) generatedComponent()).injectRecentOrderDialogFragment(UnsafeCasts.<RecentOrderDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when the superclass has no context, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return baseContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment also get the wrapped context.
    return superLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = baseContext;
    // A wrapper left from an earlier attach must belong to the same activity, otherwise the check
    // fails.
    Preconditions.checkState(wrappedActivity == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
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
