/*
 * Abstract data-binding type for the fragment_promotion_list layout, holding a ProgressBar, a
 * RecyclerView and a TextView. inflate delegates to inflateWithComponent with the default binding
 * component. That method inflates the layout through inflateInternal and casts the result to this
 * type.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public abstract class PromotionListBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final android.widget.TextView emptyText;


    protected PromotionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }


    /**
     * Preferred entry point, since inflateWithComponent is marked deprecated and only adds the
     * explicit component argument.
     */
    public static PromotionListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionListBinding inflateWithComponent(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PromotionListBinding)inflateInternal(inflater, R.layout.fragment_promotion_list, root, attachToRoot, bindingComponent);
    }
}
