/*
 * Gives typed access to a row with a relative layout and title, description and status texts under
 * a constraint layout root, inflated from item_cart_discount_invalid. inflate builds the tree and
 * passes it to bind. bind looks up the four children in a fixed order and returns the binding only
 * when all exist. Otherwise it throws with the name of the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

/**
 *
 * Invalid discount item
 */
public final class ItemCartDiscountBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private and exposed only through getRoot, typed as the layout's root class.
     */
    private final ConstraintLayout rootView;

    public final RelativeLayout rlItemCartDiscount;

    public final TextView tvItemCartDiscountDescription;

    public final TextView tvItemCartDiscountStatus;

    public final TextView tvItemCartDiscountTitle;

    private ItemCartDiscountBinding(ConstraintLayout rootView,
            RelativeLayout rlItemCartDiscount, TextView tvItemCartDiscountDescription,
            TextView tvItemCartDiscountStatus, TextView tvItemCartDiscountTitle) {
        this.rootView = rootView;
        this.rlItemCartDiscount = rlItemCartDiscount;
        this.tvItemCartDiscountDescription = tvItemCartDiscountDescription;
        this.tvItemCartDiscountStatus = tvItemCartDiscountStatus;
        this.tvItemCartDiscountTitle = tvItemCartDiscountTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCartDiscountBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent supply layout params without attaching; the attach,
        // if wanted, follows through addView.
        View root = inflater.inflate(R.layout.item_cart_discount_invalid, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCartDiscountBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the first missing view; e.g.
        // if the layout and description exist but the status text does not, the throw names
        // tvItemCartDiscountStatus and the title is never searched.
        missingId: {
            id = R.id.rlItemCartDiscount;
            RelativeLayout rlItemCartDiscount = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlItemCartDiscount == null) {
                break missingId;
            }

            id = R.id.tvItemCartDiscountDescription;
            TextView tvItemCartDiscountDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvItemCartDiscountDescription == null) {
                break missingId;
            }

            id = R.id.tvItemCartDiscountStatus;
            TextView tvItemCartDiscountStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvItemCartDiscountStatus == null) {
                break missingId;
            }

            id = R.id.tvItemCartDiscountTitle;
            TextView tvItemCartDiscountTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvItemCartDiscountTitle == null) {
                break missingId;
            }

            // The root passed in must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemCartDiscountBinding((ConstraintLayout) rootView, rlItemCartDiscount,
                    tvItemCartDiscountDescription, tvItemCartDiscountStatus, tvItemCartDiscountTitle);
        }
        // The message carries the full resource name, like <package>:id/tvItemCartDiscountStatus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
