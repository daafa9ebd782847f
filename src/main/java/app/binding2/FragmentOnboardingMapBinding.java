/*
 * Declares the data-binding class for the onboarding map layout. Its fields expose the app bar,
 * toolbar and search view, plus binding objects for three included layouts: action buttons, a
 * dialog base used as the bottom sheet, and the location map view. mViewModel holds the
 * LocationMapViewModel, which is set only through the abstract setViewModel. Both inflate
 * overloads inflate R.layout.fragment_onboarding_map through ViewDataBinding.inflateInternal and
 * cast the result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaSearchView;
import com.lanlenia.android.locationmap.LocationMapViewModel;

public abstract class FragmentOnboardingMapBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonsBinding include;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DialogBaseBinding bottomSheetLayout;

  @NonNull
  public final PizzaSearchView searchView;

  @NonNull
  public final LocationMapViewBinding mapLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected, so a subclass's setViewModel can store the value here. It stays null until that
   * happens.
   */
  protected LocationMapViewModel mViewModel;

  protected FragmentOnboardingMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonsBinding include, AppBarLayout appBar, DialogBaseBinding bottomSheetLayout,
      PizzaSearchView searchView, LocationMapViewBinding mapLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.appBar = appBar;
    this.bottomSheetLayout = bottomSheetLayout;
    this.searchView = searchView;
    this.mapLayout = mapLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOnboardingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not this type.
    return (FragmentOnboardingMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_map, root, attachToRoot, component);
  }

  /**
   * The implementation belongs to a subclass; callers pass the view model that the layout's
   * expressions read, or null.
   */
  public abstract void setViewModel(@Nullable LocationMapViewModel viewModel);
}
