/*
 * Binds the coupon code section layout with view binding: bind looks up four required child views
 * by id and wraps them, with the root cast to ConstraintLayout, in an immutable holder returned to
 * the caller.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponCodeSectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button useCodeButton;

    public final ConstraintLayout couponSection;

    public final TextView codeText;

    public final TextView codeLabelText;

    private CouponCodeSectionBinding(ConstraintLayout rootView, Button useCodeButton,
            ConstraintLayout couponSection, TextView codeText,
            TextView codeLabelText) {
        this.rootView = rootView;
        this.useCodeButton = useCodeButton;
        this.couponSection = couponSection;
        this.codeText = codeText;
        this.codeLabelText = codeLabelText;
    }

    /**
     * Returns the root passed to bind, as ViewBinding requires.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and id is assigned before each one, so when a view is missing
     * the labeled block is left with id naming that view. Example: if the code text view is
     * absent, the first two lookups succeed, id holds tvCouponCodeSectionCode, and the exception
     * message carries that resource name. A root that is not a ConstraintLayout fails at the final
     * cast instead.
     */
    public static CouponCodeSectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btCouponCodeSectionUseCode;
            Button useCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (useCodeButton == null) {
                break missingId;
            }

            id = R.id.clCouponCodeSection;
            ConstraintLayout couponSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (couponSection == null) {
                break missingId;
            }

            id = R.id.tvCouponCodeSectionCode;
            TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.tvCouponCodeSectionCodeLabel;
            TextView codeLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (codeLabelText == null) {
                break missingId;
            }

            return new CouponCodeSectionBinding((ConstraintLayout) rootView, useCodeButton, couponSection, codeText, codeLabelText);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
