/*
 * Gives typed access to a coupon shortcut row: an icon container, a title container, an image and
 * a title text under a constraint layout root. inflate creates the tree from
 * layout_coupon_shortcut and passes it to bind. bind resolves each child by ID and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class LayoutCouponShortcutBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clCouponShortcutIcon;

    public final ConstraintLayout clCouponShortcutTitle;

    public final ImageView ivCouponShortcut;

    public final TextView tvCouponShortcutTitle;

    private LayoutCouponShortcutBinding(ConstraintLayout rootView,
            ConstraintLayout clCouponShortcutIcon,
            ConstraintLayout clCouponShortcutTitle, ImageView ivCouponShortcut,
            TextView tvCouponShortcutTitle) {
        this.rootView = rootView;
        this.clCouponShortcutIcon = clCouponShortcutIcon;
        this.clCouponShortcutTitle = clCouponShortcutTitle;
        this.ivCouponShortcut = ivCouponShortcut;
        this.tvCouponShortcutTitle = tvCouponShortcutTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutCouponShortcutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attaching is left to addView so the binding
        // can be built either way.
        View root = inflater.inflate(R.layout.layout_coupon_shortcut, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCouponShortcutBinding bind(View rootView) {
        int id;
        // Lookups run in field order and each sets id first; e.g. if both containers are found but
        // ivCouponShortcut is not, the break leaves id on R.id.ivCouponShortcut and the title text
        // is never searched.
        missingId: {
            id = R.id.clCouponShortcutIcon;
            ConstraintLayout clCouponShortcutIcon = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clCouponShortcutIcon == null) {
                break missingId;
            }

            id = R.id.clCouponShortcutTitle;
            ConstraintLayout clCouponShortcutTitle = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clCouponShortcutTitle == null) {
                break missingId;
            }

            id = R.id.ivCouponShortcut;
            ImageView ivCouponShortcut = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivCouponShortcut == null) {
                break missingId;
            }

            id = R.id.tvCouponShortcutTitle;
            TextView tvCouponShortcutTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCouponShortcutTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new LayoutCouponShortcutBinding((ConstraintLayout) rootView,
                    clCouponShortcutIcon, clCouponShortcutTitle, ivCouponShortcut, tvCouponShortcutTitle);
        }
        // getResourceName turns the int ID into a readable name such as
        // <package>:id/ivCouponShortcut for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
