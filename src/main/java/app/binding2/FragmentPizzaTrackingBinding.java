/*
 * Binding for the order tracking fragment, holding the app bar, toolbar, a progress bar, a
 * RecyclerView for tracking entries and the binding of an included bottom bar used as the tracking
 * status. It declares no variables, so callers update the screen by working on these fields
 * directly. Instances are created through the inflate overloads, which take a parent and an attach
 * flag.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;

public abstract class FragmentPizzaTrackingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Binding of an included layout; reach its inner views through this object.
   */
  @NonNull
  public final BottomBarBinding trackingStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView trackingList;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentPizzaTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, BottomBarBinding trackingStatus,
      ProgressBar progressBar, RecyclerView trackingList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.trackingStatus = trackingStatus;
    this.progressBar = progressBar;
    this.trackingList = trackingList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPizzaTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // From a fragment's onCreateView, pass the container with attachToRoot false, because the
    // fragment manager attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPizzaTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPizzaTrackingBinding>inflateInternal(inflater, R.layout.fragment_pizza_tracking, root, attachToRoot, component);
  }
}
