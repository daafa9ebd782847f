/*
 * View binding for a flash-deals screen. bind looks up five required children of a
 * ConstraintLayout root by id, wraps the two included layouts in their own bindings, and returns
 * an object that holds them in public final fields. The lookups run in a fixed order inside a
 * labelled block. At the first missing view, the code breaks out with id still holding that view's
 * resource id, and turns it into a name for a NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minor.pizzacompany.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlashDealsBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CouponsFilterBinding filterLayout;

    public final ToolbarBinding lToolbar;

    public final RecyclerView rvFlashDeals;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyListLabel;

    private FlashDealsBinding2(ConstraintLayout rootView,
            CouponsFilterBinding filterLayout, ToolbarBinding lToolbar,
            RecyclerView rvFlashDeals, SwipeRefreshLayout refreshLayout,
            TextView emptyListLabel) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.lToolbar = lToolbar;
        this.rvFlashDeals = rvFlashDeals;
        this.refreshLayout = refreshLayout;
        this.emptyListLabel = emptyListLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to ConstraintLayout only after every lookup succeeds, so a root of another
     * type throws ClassCastException at that point.
     */
    public static FlashDealsBinding2 bind(View rootView) {
        int id;
        // Each break leaves id set to the view that was not found. For example, if rvFlashDeals is
        // absent, id is R.id.rvFlashDeals and the exception message names it.
        missingId: {
            id = R.id.lCouponsFilter;
            View lCouponsFilter = ViewBindings.findChildViewById(rootView, id);
            if (lCouponsFilter == null) {
                break missingId;
            }
            // The filter include is bound at once, before the later lookups. If a later view turns
            // out to be missing, this binding is dropped along with the rest.
            CouponsFilterBinding filterLayout = CouponsFilterBinding.bind(lCouponsFilter);

            id = R.id.lToolbar;
            View lToolbar = ViewBindings.findChildViewById(rootView, id);
            if (lToolbar == null) {
                break missingId;
            }
            ToolbarBinding toolbarLayout = ToolbarBinding.bind(lToolbar);

            id = R.id.rvFlashDeals;
            RecyclerView flashDealsList = ViewBindings.findChildViewById(rootView, id);
            if (flashDealsList == null) {
                break missingId;
            }

            id = R.id.srlFlashDeal;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvFlashEmptyListLabel;
            TextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
            if (emptyListLabel == null) {
                break missingId;
            }

            // The field order here differs from the lookup order; each value goes to the
            // constructor parameter of the same role.
            return new FlashDealsBinding2((ConstraintLayout) rootView, filterLayout, toolbarLayout,
                    flashDealsList, refreshLayout, emptyListLabel);
        }
        // getResourceName converts the numeric id into its package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
