/*
 * Abstract data-binding holder for the fragment_location_store_map layout. It keeps eight final
 * references, three of them nested bindings for included layouts, plus a LocationMapViewModel set
 * through the abstract setViewModel. The static inflate pair creates the concrete binding mapped
 * to that layout; the short form supplies DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaSearchView;
import com.lanlenia.android.locationmap.LocationMapViewModel;

public abstract class LocationMapFragmentBinding extends ViewDataBinding {
    /**
     * Typed as ActionButtonsBinding, while toolbarInclude is a PizzaDetailBinding and
     * loadingInclude a SearchLocationBinding. Go by these types, not the field names, when
     * reaching into the included layouts.
     */
    public final ActionButtonsBinding searchLayout;
    public final AppBarLayout appBarLayout;
    public final FrameLayout mapContainer;
    public final PizzaSearchView searchView;
    public final PizzaDetailBinding toolbarInclude;
    public final SearchLocationBinding loadingInclude;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    /**
     * Null until a subclass's setViewModel stores it; the abstract class never reads it.
     */
    protected LocationMapViewModel viewModel;
    protected LocationMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ActionButtonsBinding searchLayout, AppBarLayout appBarLayout, FrameLayout mapContainer,
            PizzaSearchView searchView, PizzaDetailBinding toolbarInclude, SearchLocationBinding loadingInclude,
            ProgressBar progressBar, Toolbar toolbar) {
        // The local field count comes from the concrete subclass and is passed straight to
        // ViewDataBinding; this class adds no observed fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.appBarLayout = appBarLayout;
        this.mapContainer = mapContainer;
        this.searchView = searchView;
        this.toolbarInclude = toolbarInclude;
        this.loadingInclude = loadingInclude;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(LocationMapViewModel viewModel);
    public static LocationMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LocationMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Forwards the component argument unchanged. The cast relies on inflateInternal returning
        // the binding mapped to fragment_location_store_map.
        return (LocationMapFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_store_map, root, attachToRoot, component);
    }
}
