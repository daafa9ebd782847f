/*
 * View-binding holder for a coupons filter layout rooted at a ConstraintLayout. bind checks four
 * required children in order and throws a NullPointerException naming the first missing id;
 * otherwise it returns an instance holding them and the root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class CouponsFilterBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Refers to the same ConstraintLayout as rootLayout, since bind passes the bound view for
     * both.
     */
    public final ConstraintLayout filterContainer;
    public final LinearLayout filterLayout;
    public final TextView filterTitle;
    public final TextView filterFirst;
    public final TextView filterSecond;

    private CouponsFilterBinding(ConstraintLayout rootLayout, ConstraintLayout filterContainer,
            LinearLayout filterLayout, TextView filterTitle, TextView filterFirst, TextView filterSecond) {
        this.rootLayout = rootLayout;
        this.filterContainer = filterContainer;
        this.filterLayout = filterLayout;
        this.filterTitle = filterTitle;
        this.filterFirst = filterFirst;
        this.filterSecond = filterSecond;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Lookup order is llCouponsFilter, tvCouponsFilter, tvCouponsFilterFirst,
     * tvCouponsFilterSecond, and the first null stops the chain. For example, with the layout and
     * title present but tvCouponsFilterFirst missing, the message names tvCouponsFilterFirst and
     * tvCouponsFilterSecond is never searched.
     */
    public static CouponsFilterBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout filterContainer = (ConstraintLayout) view;
        int id;
        LinearLayout filterLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llCouponsFilter);
        if (filterLayout != null) {
            TextView filterTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCouponsFilter);
            if (filterTitle != null) {
                TextView filterFirst = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCouponsFilterFirst);
                if (filterFirst != null) {
                    TextView filterSecond = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCouponsFilterSecond);
                    if (filterSecond != null) {
                        return new CouponsFilterBinding((ConstraintLayout) view, filterContainer, filterLayout,
                                filterTitle, filterFirst, filterSecond);
                    }
                    id = R.id.tvCouponsFilterSecond;
                } else {
                    id = R.id.tvCouponsFilterFirst;
                }
            } else {
                id = R.id.tvCouponsFilter;
            }
        } else {
            id = R.id.llCouponsFilter;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
