/*
 * View binding for a privilege detail screen: one image view plus four included layouts (coupon
 * code section, description box with buttons, privilege detail and cart toolbar) under a
 * ConstraintLayout root. bind finds each part by ID in order. Each included layout is located only
 * by its root view and then handed to its own binding class's bind. If any of the five lookups
 * returns null, the method throws a NullPointerException naming that ID.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public final class MemberCardPrivilegeBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final PizzaImageView ivPrivilegeDetail;

    public final CouponCodeSectionBinding couponCodeSection;

    public final DescriptionBoxButtonsBinding descriptionBox;

    public final PrivilegeDetailBinding privilegeDetail;

    public final ToolbarCartBinding toolbarCart;

    private MemberCardPrivilegeBinding(
            ConstraintLayout rootView,
            PizzaImageView ivPrivilegeDetail,
            CouponCodeSectionBinding couponCodeSection,
            DescriptionBoxButtonsBinding descriptionBox,
            PrivilegeDetailBinding privilegeDetail,
            ToolbarCartBinding toolbarCart) {
        this.rootView = rootView;
        this.ivPrivilegeDetail = ivPrivilegeDetail;
        this.couponCodeSection = couponCodeSection;
        this.descriptionBox = descriptionBox;
        this.privilegeDetail = privilegeDetail;
        this.toolbarCart = toolbarCart;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MemberCardPrivilegeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivMemberCardPrivilegeDetail;
            // The cast assumes the view under this ID is a PizzaImageView; any other type throws
            // ClassCastException instead of the missing-view error.
            PizzaImageView ivPrivilegeDetail = (PizzaImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivPrivilegeDetail == null) {
                break missingId;
            }

            // Only the included layout's root is checked here, and its inner views are resolved by
            // CouponCodeSectionBinding.bind. The next three includes are handled the same way.
            id = R.id.lCouponCodeSection;
            View couponCodeSectionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (couponCodeSectionView == null) {
                break missingId;
            }
            CouponCodeSectionBinding couponCodeSection = CouponCodeSectionBinding.bind(couponCodeSectionView);

            id = R.id.lDescriptionBox;
            View descriptionBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descriptionBoxView == null) {
                break missingId;
            }
            DescriptionBoxButtonsBinding descriptionBox = DescriptionBoxButtonsBinding.bind(descriptionBoxView);

            id = R.id.lPrivilegeDetail;
            View privilegeDetailView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (privilegeDetailView == null) {
                break missingId;
            }
            PrivilegeDetailBinding privilegeDetail = PrivilegeDetailBinding.bind(privilegeDetailView);

            id = R.id.lToolbarCart;
            View toolbarCartView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarCartView == null) {
                break missingId;
            }
            ToolbarCartBinding toolbarCart = ToolbarCartBinding.bind(toolbarCartView);

            // Reached only when all five lookups found views and all four nested bind calls
            // returned.
            return new MemberCardPrivilegeBinding(
                    (ConstraintLayout) rootView,
                    ivPrivilegeDetail,
                    couponCodeSection,
                    descriptionBox,
                    privilegeDetail,
                    toolbarCart
            );
        }
        // id still holds the last ID assigned. So for a missing lDescriptionBox the message names
        // that include, not any view inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
