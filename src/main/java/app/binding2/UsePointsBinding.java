/*
 * Finds the views of a use-points screen by id and holds them as final fields under the
 * ConstraintLayout root: a coupon filter layout and a toolbar, each wrapped in its own binding,
 * plus a recycler view, a swipe-refresh layout and an empty-list label. bind checks the ids in a
 * fixed order and throws on the first one that is absent, naming it by resource name.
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

public final class UsePointsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CouponsFilterBinding filterBinding;

    public final ToolbarBinding toolbarBinding;

    public final RecyclerView pointsList;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyLabel;

    private UsePointsBinding(ConstraintLayout rootView, CouponsFilterBinding filterBinding,
                             ToolbarBinding toolbarBinding, RecyclerView pointsList,
                             SwipeRefreshLayout refreshLayout, TextView emptyLabel) {
        this.rootView = rootView;
        this.filterBinding = filterBinding;
        this.toolbarBinding = toolbarBinding;
        this.pointsList = pointsList;
        this.refreshLayout = refreshLayout;
        this.emptyLabel = emptyLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UsePointsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.lCouponsFilter;
            View lCouponsFilter = ViewBindings.findChildViewById(rootView, id);
            if (lCouponsFilter == null) {
                break missingId;
            }
            // The included filter layout is first found as a plain View and then handed to
            // CouponsFilterBinding.bind to wrap its children.
            CouponsFilterBinding filterBinding = CouponsFilterBinding.bind(lCouponsFilter);

            // Reassigned before every lookup, so a failure here reports the toolbar id rather than
            // the filter id checked before.
            id = R.id.lToolbar;
            View lToolbar = ViewBindings.findChildViewById(rootView, id);
            if (lToolbar == null) {
                break missingId;
            }
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(lToolbar);

            id = R.id.rvUsePoints;
            RecyclerView pointsList = ViewBindings.findChildViewById(rootView, id);
            if (pointsList == null) {
                break missingId;
            }

            id = R.id.srlUsePoints;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvFlashEmptyListLabel;
            TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
            if (emptyLabel == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new UsePointsBinding((ConstraintLayout) rootView, filterBinding, toolbarBinding, pointsList,
                    refreshLayout, emptyLabel);
        }
        // Example: with the swipe-refresh layout missing, id holds R.id.srlUsePoints when the
        // block is left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
