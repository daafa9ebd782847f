/*
 * View binding for a coupon partner list item. inflate loads the item layout, and bind looks up
 * the single rounded image child and wraps it together with the constraint-layout root. If the
 * child is missing, bind throws a NullPointerException naming the absent resource id, so this
 * class and the layout must keep matching ids.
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
import com.lanlenia.RoundedImageView;

public final class CouponPartnerItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivCouponPartnerItem;

    private CouponPartnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivCouponPartnerItem) {
        this.rootView = rootView;
        this.ivCouponPartnerItem = ivCouponPartnerItem;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponPartnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and attached by hand below. A null parent
        // with attachToParent true makes the addView call throw NullPointerException.
        View root = inflater.inflate(R.layout.viewholder_coupons_partner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponPartnerItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump to the shared error path, with id still
        // holding the id that was not found.
        missingId:
        {
            id = R.id.ivCouponPartnerItem;
            RoundedImageView ivCouponPartnerItem = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponPartnerItem == null) {
                break missingId;
            }

            // The cast assumes the layout's root view is a ConstraintLayout.
            return new CouponPartnerItemBinding((ConstraintLayout) rootView, ivCouponPartnerItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
