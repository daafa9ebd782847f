/*
 * View-binding wrapper for a special-offers list screen. bind takes an inflated root and finds a
 * coupon-filter include, a toolbar include, a RecyclerView, a SwipeRefreshLayout and an empty-list
 * label, then returns a holder of them. The two includes are found as plain views and bound at
 * once with their own bind methods, so those fields hold nested binding objects. Lookups run in a
 * fixed order, and the first missing view ends the search with a NullPointerException naming that
 * view's resource id.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minor.pizzacompany.R;

public final class SpecialForYouBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    public final CouponsFilterBinding filterBinding;

    public final ToolbarBinding toolbarBinding;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView emptyLabel;

    private SpecialForYouBinding(ConstraintLayout rootView, CouponsFilterBinding filterBinding,
            ToolbarBinding toolbarBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            TextView emptyLabel) {
        this.rootView = rootView;
        this.filterBinding = filterBinding;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyLabel = emptyLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SpecialForYouBinding bind(android.view.View rootView) {
        int id;
        // id always names the lookup in progress. For example, if the toolbar include is missing,
        // the break exits with id set to lToolbar, and the RecyclerView is never searched.
        missingId: {
            id = R.id.lCouponsFilter;
            android.view.View lCouponsFilter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lCouponsFilter);
            if (lCouponsFilter != null) {
                // The child binding is created before the next lookup, so any exception from
                // CouponsFilterBinding.bind propagates before the later views are searched.
                CouponsFilterBinding filterBinding = CouponsFilterBinding.bind(lCouponsFilter);
                id = R.id.lToolbar;
                android.view.View lToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lToolbar);
                if (lToolbar != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(lToolbar);
                    id = R.id.rvSpecialForYou;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rvSpecialForYou);
                    if (recyclerView != null) {
                        id = R.id.srlSpecialForYou;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.srlSpecialForYou);
                        if (swipeRefreshLayout != null) {
                            id = R.id.tvSpecialForYouEmptyListLabel;
                            TextView emptyLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvSpecialForYouEmptyListLabel);
                            if (emptyLabel != null) {
                                // The root is cast only after all five views are found; a root of
                                // another type throws ClassCastException here.
                                return new SpecialForYouBinding((ConstraintLayout) rootView, filterBinding, toolbarBinding, recyclerView, swipeRefreshLayout, emptyLabel);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only through a break; getResourceName turns the stored id into a readable name
        // for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
