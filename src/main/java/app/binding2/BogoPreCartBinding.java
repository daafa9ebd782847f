/*
 * Declares the view references for the fragment_bogo_pre_cart layout as twelve final fields: the
 * collapsing header with its app bar, toolbar, image and title texts, the item list and its
 * layouts, a quantity picker, an overlay and the footer's continue button. A subclass passes all
 * twelve views in through the protected constructor. Callers get an instance from the static
 * inflate overloads. The shorter overload only adds the default binding component. Nothing here
 * looks views up, so every field holds exactly what the subclass passed in.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaButton;
import com.lanlenia.PizzaImageView;
import com.lanlenia.PizzaNumberPicker;

public abstract class BogoPreCartBinding extends ViewDataBinding {
  @NonNull
  public final PizzaButton continueButton;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final PizzaImageView headerImageView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final PizzaNumberPicker quantityPicker;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleTextView;

  protected BogoPreCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PizzaButton continueButton, LinearLayout itemsLayout, AppBarLayout appBarLayout,
      View overlayView, PizzaImageView headerImageView, CollapsingToolbarLayout collapsingToolbar,
      PizzaNumberPicker quantityPicker, LinearLayout footerLayout, TextView titleTextView,
      RecyclerView itemsList, Toolbar toolbar, TextView subtitleTextView) {
    // _localFieldCount fixes how many observable slots ViewDataBinding reserves for the subclass
    // to register.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored as passed in, in the same order as the constructor parameters.
    this.continueButton = continueButton;
    this.itemsLayout = itemsLayout;
    this.appBarLayout = appBarLayout;
    this.overlayView = overlayView;
    this.headerImageView = headerImageView;
    this.collapsingToolbar = collapsingToolbar;
    this.quantityPicker = quantityPicker;
    this.footerLayout = footerLayout;
    this.titleTextView = titleTextView;
    this.itemsList = itemsList;
    this.toolbar = toolbar;
    this.subtitleTextView = subtitleTextView;
  }

  @NonNull
  public static BogoPreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoPreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_bogo_pre_cart through ViewDataBinding. Following LayoutInflater rules,
    // when attachToRoot is false the root only supplies layout parameters and does not receive the
    // new view.
    return ViewDataBinding.<BogoPreCartBinding>inflateInternal(inflater, R.layout.fragment_bogo_pre_cart, root, attachToRoot, component);
  }
}
