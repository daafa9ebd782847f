/*
 * View binding for a used-coupon row. inflate creates the row layout; bind then finds the coupon
 * image and the included filter item layout, binds the latter through CouponsFilterItemBinding,
 * and returns the holder. A missing required child throws with its resource name instead of
 * returning a partial binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class UsedCouponsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final CouponsFilterItemBinding filterItem;

    private UsedCouponsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView couponImage, @NonNull CouponsFilterItemBinding filterItem) {
        this.rootView = rootView;
        this.couponImage = couponImage;
        this.filterItem = filterItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UsedCouponsItemBinding bind(@NonNull View rootView) {
        int id;
        // Control leaves this block only when a lookup returns null, and id then names the missing
        // view.
        missingId:
        {
            id = R.id.ivUsedCouponsItem;
            ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
            if (couponImage != null) {
                id = R.id.lCouponsFilterItem;
                View lCouponsFilterItem = ViewBindings.findChildViewById(rootView, id);
                if (lCouponsFilterItem != null) {
                    // The included filter layout is bound through its own bind, which checks its
                    // inner views.
                    CouponsFilterItemBinding binding_lCouponsFilterItem = CouponsFilterItemBinding.bind(lCouponsFilterItem);
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    return new UsedCouponsItemBinding((ConstraintLayout) rootView, couponImage, binding_lCouponsFilterItem);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UsedCouponsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that layout parameters come from the parent while
        // attachment is left to attachToParent. parent may be null only when attachToParent is
        // false, because addView is called on it otherwise.
        Object root = inflater.inflate(R.layout.viewholder_used_coupons_item, parent, false);
        if (attachToParent) {
            // Adds the row to the parent before bind runs, so the lookup works on the attached
            // tree.
            parent.addView((View) root);
        }
        return bind((View) root);
    }
}
