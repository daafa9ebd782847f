/*
 * Gives typed access to the eight child views of a coupon item card: a barrier, an inner
 * ConstraintLayout, a LinearLayout, a rounded image and four text views. bind resolves them in a
 * fixed order and stops at the first absent id, throwing with that id's resource name. Otherwise
 * it builds the binding with the root cast to ConstraintLayout. Callers then read the public final
 * fields and getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;
import com.lanlenia.RoundedImageView;

public final class CouponItemDetailsBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootLayout;

    /**
     * A layout helper rather than a visible widget, but still required: bind fails if it is
     * absent.
     */
    public final Barrier barrier;

    /**
     * Separate from the root: a child found by its own id.
     */
    public final ConstraintLayout couponsItemLayout;

    public final LinearLayout couponsInfoLayout;

    public final RoundedImageView couponImage;

    public final TextView detailText;

    public final TextView inStoreTag;

    public final TextView onlineTag;

    public final TextView titleText;


    private CouponItemDetailsBinding(
            ConstraintLayout rootLayout,
            Barrier barrier,
            ConstraintLayout couponsItemLayout,
            LinearLayout couponsInfoLayout,
            RoundedImageView couponImage,
            TextView detailText,
            TextView inStoreTag,
            TextView onlineTag,
            TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.couponsItemLayout = couponsItemLayout;
        this.couponsInfoLayout = couponsInfoLayout;
        this.couponImage = couponImage;
        this.detailText = detailText;
        this.inStoreTag = inStoreTag;
        this.onlineTag = onlineTag;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static CouponItemDetailsBinding bind(View rootView) {

        // Updated before each lookup so the error path can report which id failed.
        int id;

        // A break skips the return. The lookup order decides which id is reported when several are
        // missing: with both the barrier and the title absent, only the barrier's id is named.
        missingId:
        {
            id = R.id.brCouponsItemDetails;
            Barrier barrier = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.clCouponsItemDetails;
            ConstraintLayout couponsItemLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (couponsItemLayout == null) {
                break missingId;
            }

            id = R.id.llCouponsItemDetails;
            LinearLayout couponsInfoLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (couponsInfoLayout == null) {
                break missingId;
            }

            id = R.id.rivCouponsItemDetails;
            RoundedImageView couponImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (couponImage == null) {
                break missingId;
            }

            id = R.id.tvCouponsItemDetailsDetail;
            TextView detailText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.tvCouponsItemDetailsInStoreTag;
            TextView inStoreTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inStoreTag == null) {
                break missingId;
            }

            id = R.id.tvCouponsItemDetailsOnlineTag;
            TextView onlineTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (onlineTag == null) {
                break missingId;
            }

            id = R.id.tvCouponsItemDetailsTitle;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new CouponItemDetailsBinding((ConstraintLayout) rootView, barrier, couponsItemLayout, couponsInfoLayout, couponImage, detailText, inStoreTag, onlineTag, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
