/*
 * Wraps an expired-coupon row whose ConstraintLayout root holds one included details layout.
 * inflate builds the row and passes it to bind, which finds the included child by id and binds it
 * through CouponItemDetailsBinding, then keeps both. If the child is absent, bind fails with the
 * missing id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

/**
 * View binding for an expired coupon row (viewholder_expired_coupons_item): the coupon's details
 * under itemDetails.
 */
public final class CouponItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CouponItemDetailsBinding itemDetails;

    private CouponItemBinding2(@NonNull ConstraintLayout rootView, @NonNull CouponItemDetailsBinding itemDetails) {
        this.rootView = rootView;
        this.itemDetails = itemDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponItemBinding2 bind(@NonNull View rootView) {
        int id = R.id.lCouponItemDetails;
        View itemDetails = ViewBindings.findChildViewById(rootView, id);
        if (itemDetails == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast requires a ConstraintLayout root, and errors from the nested bind
        // propagate unchanged.
        return new CouponItemBinding2((ConstraintLayout) rootView, CouponItemDetailsBinding.bind(itemDetails));
    }

    @NonNull
    public static CouponItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row itself rather than the parent, so it
        // can be bound. When attaching is asked for, parent must be non-null.
        View root = inflater.inflate(R.layout.viewholder_expired_coupons_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
