/*
 * Declares an abstract base binding for a recent-order dialog header: two action buttons, date,
 * order id and price labels, header and footer rows and a RecyclerView. All eight are public final
 * and non-null. A subclass finds the views and passes them to the protected constructor, which
 * forwards the root and local field count to ViewDataBinding and assigns each field once.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlenia.PizzaButton;

/**
 * Base type for the viewholder_recent_order_dialog layout, which RecentOrderBindingImpl binds and
 * the recent order dialog includes.
 */
public abstract class DialogHeaderBinding extends ViewDataBinding {
    @NonNull
    public final PizzaButton addToCartButton;

    @NonNull
    public final PizzaButton checkoutButton;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView orderIdView;

    @NonNull
    public final LinearLayout recentOrderFooterView;

    @NonNull
    public final LinearLayout recentOrderHeaderView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView priceView;

    /**
     * Arguments are stored by position. A subclass that swaps two views of the same type, such as
     * dateView and orderIdView (both TextView), compiles but fills the wrong field.
     */
    protected DialogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PizzaButton addToCartButton, PizzaButton checkoutButton, TextView dateView,
            TextView orderIdView, LinearLayout recentOrderFooterView,
            LinearLayout recentOrderHeaderView, RecyclerView recyclerView, TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartButton = addToCartButton;
        this.checkoutButton = checkoutButton;
        this.dateView = dateView;
        this.orderIdView = orderIdView;
        this.recentOrderFooterView = recentOrderFooterView;
        this.recentOrderHeaderView = recentOrderHeaderView;
        this.recyclerView = recyclerView;
        this.priceView = priceView;
    }
}
