/*
 * Holds typed references to a coupon detail screen's banner image and its five included sections,
 * all found under a ConstraintLayout root. bind looks up each id in turn and wraps each included
 * section with that section's own bind. It returns the binding only when all six lookups succeed.
 * The first missing id becomes a NullPointerException naming that resource, and getRoot hands back
 * the root for attaching the screen.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public final class CouponDetailBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootLayout;

    public final PizzaImageView bannerImage;

    /**
     * A nested binding over the included coupon code section, built by that section's bind rather
     * than kept as a raw view.
     */
    public final CouponCodeSectionBinding couponCodeSection;

    public final DescriptionBoxButtonsBinding descriptionBox;

    public final DialogFooterBinding footerButton;

    public final PrivilegeDetailBinding privilegeDetail;

    public final ToolbarCartBinding lToolbarCart;


    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private CouponDetailBinding(
            ConstraintLayout rootLayout,
            PizzaImageView bannerImage,
            CouponCodeSectionBinding couponCodeSection,
            DescriptionBoxButtonsBinding descriptionBox,
            DialogFooterBinding footerButton,
            PrivilegeDetailBinding privilegeDetail,
            ToolbarCartBinding lToolbarCart
    ) {
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.couponCodeSection = couponCodeSection;
        this.descriptionBox = descriptionBox;
        this.footerButton = footerButton;
        this.privilegeDetail = privilegeDetail;
        this.lToolbarCart = lToolbarCart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static CouponDetailBinding bind(View rootView) {

        // Set before each lookup, so after a failed lookup it still holds the id of the view that
        // was missing.
        int id;

        // Labelled block: any break jumps past the return to the error path below, so reaching the
        // return means all six lookups succeeded.
        missingId:
        {
            id = R.id.ivBannerCouponDetail;
            PizzaImageView bannerImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.lCouponCodeSection;
            View couponCodeSection = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (couponCodeSection == null) {
                break missingId;
            }
            // Each section is wrapped right after its lookup; if a nested bind throws, the error
            // comes from inside that section, not from this method's missing-id path.
            CouponCodeSectionBinding binding_couponCodeSection = CouponCodeSectionBinding.bind(couponCodeSection);

            id = R.id.lDescriptionBox;
            View descriptionBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descriptionBox == null) {
                break missingId;
            }
            DescriptionBoxButtonsBinding binding_descriptionBox = DescriptionBoxButtonsBinding.bind(descriptionBox);

            id = R.id.lFooterButton;
            View footerButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }
            DialogFooterBinding binding_footerButton = DialogFooterBinding.bind(footerButton);

            id = R.id.lPrivilegeDetail;
            View privilegeDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (privilegeDetail == null) {
                break missingId;
            }
            PrivilegeDetailBinding binding_privilegeDetail = PrivilegeDetailBinding.bind(privilegeDetail);

            id = R.id.lToolbarCart;
            View toolbarCart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarCart == null) {
                break missingId;
            }
            ToolbarCartBinding binding_toolbarCart = ToolbarCartBinding.bind(toolbarCart);

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new CouponDetailBinding((ConstraintLayout) rootView, bannerImage, binding_couponCodeSection, binding_descriptionBox, binding_footerButton, binding_privilegeDetail, binding_toolbarCart);
        }
        // getResourceName turns the numeric id into its full resource name; for a missing footer,
        // for example, the message names the lFooterButton id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
