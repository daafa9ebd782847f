/*
 * Abstract data-binding base for fragment_menu_category that exposes its app bar, progress bar,
 * counter fab, category list and toolbar as final fields and inflates that layout through the
 * data-binding library.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaCounterFab;

public abstract class FragmentMenuCategoryBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ProgressBar progressBar;
    public final PizzaCounterFab pcfMenuCategory;
    public final RecyclerView categoryList;
    public final Toolbar toolbar;

    /**
     * The five views are stored as given; localFieldCount is forwarded to ViewDataBinding.
     */
    protected FragmentMenuCategoryBinding(Object component, View view, int localFieldCount,
            AppBarLayout appBar, ProgressBar progressBar, PizzaCounterFab pcfMenuCategory,
            RecyclerView categoryList, Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.pcfMenuCategory = pcfMenuCategory;
        this.categoryList = categoryList;
        this.toolbar = toolbar;
    }

    /**
     * Same as the four-argument form with DataBindingUtil's default component.
     */
    public static FragmentMenuCategoryBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_menu_category with the given component, attaching to root only when
     * attachToRoot is true.
     */
    @Deprecated
    public static FragmentMenuCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.fragment_menu_category, root, attachToRoot, component);
    }
}
