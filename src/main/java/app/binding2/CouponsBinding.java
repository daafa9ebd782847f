/*
 * Holds direct references to the coupons screen's views and builds them from a root view that is
 * already inflated. bind looks up each required child by id in a fixed order and wraps the two
 * included layouts in their own bindings. It either returns a filled instance or throws at the
 * first view that is absent. The root must be a ConstraintLayout, because bind casts it.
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

public final class CouponsBinding implements ViewBinding
{
    public final CouponsFilterBinding couponsFilter;
    public final RecyclerView couponsHistoryList;
    public final TextView emptyListLabel;
    public final SwipeRefreshLayout refreshLayout;
    public final ToolbarBinding toolbar;
    private final ConstraintLayout rootView;
    private CouponsBinding(ConstraintLayout rootView, CouponsFilterBinding couponsFilter, ToolbarBinding toolbar, RecyclerView couponsHistoryList, SwipeRefreshLayout refreshLayout, TextView emptyListLabel)
    {
        this.rootView = rootView;
        this.couponsFilter = couponsFilter;
        this.toolbar = toolbar;
        this.couponsHistoryList = couponsHistoryList;
        this.refreshLayout = refreshLayout;
        this.emptyListLabel = emptyListLabel;
    }
    public ConstraintLayout getRoot()
    {
        return rootView;
    }
    public static CouponsBinding bind(View rootView)
    {
        // id is set before each lookup, so when a lookup returns null the labeled block is left
        // with id naming that view. For example, if the filter and toolbar are found but
        // rvCouponsHistory is not, the message names rvCouponsHistory and the later views are
        // never searched.
        int id;
        missingId: {
            id = R.id.lCouponsFilter;
            View couponsFilter = ViewBindings.findChildViewById(rootView, R.id.lCouponsFilter);
            if (couponsFilter == null) {
                break missingId;
            }
            // The included filter layout gets its own binding from its root view before the
            // toolbar is looked up.
            CouponsFilterBinding filterLayoutBinding = CouponsFilterBinding.bind(couponsFilter);

            id = R.id.lToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.lToolbar);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding toolbarLayoutBinding = ToolbarBinding.bind(toolbar);

            id = R.id.rvCouponsHistory;
            RecyclerView couponsHistoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCouponsHistory);
            if (couponsHistoryList == null) {
                break missingId;
            }

            id = R.id.srlHistoryCoupons;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.srlHistoryCoupons);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvCouponHistoryEmptyListLabel;
            TextView emptyListLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCouponHistoryEmptyListLabel);
            if (emptyListLabel == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new CouponsBinding((ConstraintLayout) rootView, filterLayoutBinding, toolbarLayoutBinding,
                    couponsHistoryList, refreshLayout, emptyListLabel);
        }
        // Turns the numeric id of the first absent view into its resource name for the message of
        // the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
