/*
 * Declares an abstract binding for the fragment_location_delivery_map layout. It holds the app
 * bar, toolbar, search view, progress bar and three nested layout bindings as final fields, plus a
 * LocationMapViewModel field. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type, while setViewModel is left to
 * a subclass.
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

import com.google.android.material.appbar.AppBarLayout;
import com.lanlenia.PizzaSearchView;
import com.lanlenia.android.locationmap.LocationMapViewModel;

public abstract class LocationDeliveryMapBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ActionButtonsBinding tempAddress;
    @NonNull
    public final DialogBaseBinding savedLocationsLayout;
    @NonNull
    public final LocationMapViewBinding locationList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final PizzaSearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * No code here assigns it, because setViewModel is abstract.
     */
    protected LocationMapViewModel viewModel;

    /**
     * Fields are filled by position. The int is forwarded to ViewDataBinding as its count of
     * observed local fields.
     */
    protected LocationDeliveryMapBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ActionButtonsBinding actionButtonsBinding, DialogBaseBinding dialogBaseBinding, LocationMapViewBinding locationMapViewBinding, ProgressBar progressBar, PizzaSearchView pizzaSearchView, Toolbar toolbar) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.tempAddress = actionButtonsBinding;
        this.savedLocationsLayout = dialogBaseBinding;
        this.locationList = locationMapViewBinding;
        this.progressBar = progressBar;
        this.searchView = pizzaSearchView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static LocationDeliveryMapBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationDeliveryMapBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is passed through as the inflater's attach-to-parent flag, and viewGroup as the
        // parent, which may be null.
        return (LocationDeliveryMapBinding) ViewDataBinding.inflateInternal(layoutInflater, com.minor.pizzacompany.R.layout.fragment_location_delivery_map, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable LocationMapViewModel locationMapViewModel);
}
