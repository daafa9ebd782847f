/*
 * Declares the binding type for the category-and-products fragment layout, holding a progress bar,
 * two recycler views and an empty-state label as final fields, plus a view model field that
 * concrete subclasses set through setViewModel. Callers get an instance through inflate, which
 * delegates to the data binding library and casts the result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minor.pizzacompany.R;

public abstract class CategoryAndProductsFragmentBinding extends androidx.databinding.ViewDataBinding {


    // views
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView categoriesList;
    public final androidx.recyclerview.widget.RecyclerView productsList;
    public final android.widget.TextView emptyLabel;
    // variables
    protected com.lanlenia.android.promotionandproduct.PromotionsAndProductsViewModel mViewModel;

    protected CategoryAndProductsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView categoriesList
        , androidx.recyclerview.widget.RecyclerView productsList
        , android.widget.TextView emptyLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.categoriesList = categoriesList;
        this.productsList = productsList;
        this.emptyLabel = emptyLabel;
    }


    /**
     * Uses the library's default binding component; the four-argument overload does the actual
     * inflation.
     */
    public static CategoryAndProductsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryAndProductsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the binding generated for fragment_category_and_products is
        // this class or a subclass of it.
        return (CategoryAndProductsFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_and_products, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(com.lanlenia.android.promotionandproduct.PromotionsAndProductsViewModel viewModel);
}
