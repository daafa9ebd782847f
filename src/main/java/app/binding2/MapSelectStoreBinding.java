/*
 * Abstract data-binding holder for the map-select-store fragment. It holds two progress bars, an
 * empty-state FrameLayout, a content FrameLayout, a RecyclerView and a nested PizzaDetailBinding
 * for an included layout. Instances come from inflate, which supplies the default binding
 * component and lets ViewDataBinding.inflateInternal build the binding for
 * fragment_map_select_store before casting it to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MapSelectStoreBinding extends ViewDataBinding {

    public final ProgressBar loadingProgress;

    public final FrameLayout emptyContainer;

    public final FrameLayout contentContainer;

    public final ProgressBar listProgress;

    public final RecyclerView recyclerView;

    /**
     * This field is a child binding object, not a view. The subclass passes the binding of the
     * included layout, and that binding's own fields reach the included views.
     */
    public final PizzaDetailBinding includedLayout;

    protected MapSelectStoreBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar loadingProgress, FrameLayout emptyContainer,
            FrameLayout contentContainer, ProgressBar listProgress,
            RecyclerView recyclerView, PizzaDetailBinding includedLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loadingProgress = loadingProgress;
        this.emptyContainer = emptyContainer;
        this.contentContainer = contentContainer;
        this.listProgress = listProgress;
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
    }

    public static MapSelectStoreBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Both overloads end in the same inflateInternal call; this one only fills in the default
        // component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapSelectStoreBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object component) {
        return (MapSelectStoreBinding) ViewDataBinding.inflateInternal(inflater,
                com.minor.pizzacompany.R.layout.fragment_map_select_store, parent, attachToParent, component);
    }
}
