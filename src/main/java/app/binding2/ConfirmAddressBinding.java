/*
 * Gives typed access to the views of the confirm-address layout: an app bar and toolbar, a content
 * frame, a progress bar, an address RecyclerView, two text views and an included banner binding.
 * Callers get an instance through inflate, which passes the default binding component to
 * inflateWithComponent, and that inflates R.layout.fragment_confirm_address through
 * ViewDataBinding.inflateInternal. A concrete subclass implements setViewModel and keeps the model
 * in viewModel2.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.locationmap.LocationMapViewModel;

public abstract class ConfirmAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the binding object of an included layout rather than a plain view, so that layout's own
   * views are reached through this field.
   */
  @NonNull
  public final ImageBannerBinding toolbarLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by a subclass's setViewModel; this class never reads it and has no getter for it.
   */
  protected LocationMapViewModel viewModel2;

  protected ConfirmAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout contentFrame, ProgressBar progressBar,
      RecyclerView addressList, TextView titleText, ImageBannerBinding toolbarLayout,
      TextView confirmText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.addressList = addressList;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.confirmText = confirmText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmAddressBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return of inflateInternal lets the result be typed as ConfirmAddressBinding
    // without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_address, root, attachToRoot, component);
  }

  /**
   * Left abstract, so the concrete binding decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable LocationMapViewModel viewModel);
}
