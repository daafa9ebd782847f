/*
 * Abstract base for a location map layout binding. It exposes the layout's map image, bottom
 * sheet, containers, lists, text views and an included image-banner binding as public final
 * fields. It also holds a protected view model reference, which subclasses fill through the
 * abstract setViewModel and read when binding.
 */
package app.binding2;

import android.view.View;

public abstract class LocationMapViewBinding extends androidx.databinding.ViewDataBinding  {

    

    public final com.lanlenia.PizzaImageView mapView;
    public final android.widget.RelativeLayout bottomSheetLayout;
    public final android.widget.FrameLayout mapContainer;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView storeListView;
    public final android.widget.TextView addressTextView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final app.binding2.ImageBannerBinding searchAddressView;
    public final android.widget.TextView toolbarTitle;
    /**
     * Protected and not final: a subclass's setViewModel sets it, and it may be null.
     */
    protected com.lanlenia.android.locationmap.LocationMapViewModel viewModel;

    /**
     * Subclasses pass views already resolved from their binding array; this constructor stores
     * them as given, so null views stay null.
     */
    protected LocationMapViewBinding(Object bindingComponent, View view, int localFieldCount, com.lanlenia.PizzaImageView mapView
        , android.widget.RelativeLayout bottomSheetLayout
        , android.widget.FrameLayout mapContainer
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView storeListView
        , android.widget.TextView addressTextView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.binding2.ImageBannerBinding searchAddressView
        , android.widget.TextView toolbarTitle
        ) {
        super(bindingComponent, view, localFieldCount);
        this.mapView = mapView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.mapContainer = mapContainer;
        this.progressBar = progressBar;
        this.storeListView = storeListView;
        this.addressTextView = addressTextView;
        this.recyclerView = recyclerView;
        this.searchAddressView = searchAddressView;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Each subclass decides how setting the model marks its bindings dirty and schedules a rebind.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.lanlenia.android.locationmap.LocationMapViewModel viewModel);
}
