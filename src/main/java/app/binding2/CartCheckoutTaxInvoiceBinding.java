/*
 * View-binding wrapper for the checkout tax-invoice section. bind takes an already inflated
 * ConstraintLayout root and finds the email edit text, icon, switch, label and email input layout
 * by id, then returns a holder of them. Lookups run in a fixed order and stop at the first id that
 * finds no view. That id is turned into a resource name for the NullPointerException message.
 * getRoot returns the same root that was passed to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public final class CartCheckoutTaxInvoiceBinding implements androidx.viewbinding.ViewBinding {

    /**
     * bind passes the same ConstraintLayout both here and as contentLayout, so these two fields
     * refer to one view.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final PizzaTextInputEditText emailEditText;

    public final AppCompatImageView taxIcon;

    public final SwitchCompat taxSwitch;

    public final TextView label;

    public final TextInputLayout emailLayout;

    private CartCheckoutTaxInvoiceBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            PizzaTextInputEditText emailEditText, AppCompatImageView taxIcon, SwitchCompat taxSwitch,
            TextView label, TextInputLayout emailLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emailEditText = emailEditText;
        this.taxIcon = taxIcon;
        this.taxSwitch = taxSwitch;
        this.label = label;
        this.emailLayout = emailLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout because it is cast unconditionally as the first step;
     * any other type throws ClassCastException before any lookup runs.
     */
    public static CartCheckoutTaxInvoiceBinding bind(android.view.View rootView) {
        int id;
        // id is updated before each lookup, so a null result breaks out of the block with id
        // naming that missing view. For example, if the email and icon are found but the switch is
        // absent, id holds scCartCheckoutETaxInvoice and the label and emailLayout are never
        // looked up.
        missingId: {
            ConstraintLayout lCartCheckoutETaxInvoiceRoot = (ConstraintLayout) rootView;
            id = R.id.etCartCheckoutETaxInvoiceEmail;
            PizzaTextInputEditText emailEditText = (PizzaTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.etCartCheckoutETaxInvoiceEmail);
            if (emailEditText != null) {
                id = R.id.ivCartCheckoutETaxInvoiceIcon;
                AppCompatImageView taxIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivCartCheckoutETaxInvoiceIcon);
                if (taxIcon != null) {
                    id = R.id.scCartCheckoutETaxInvoice;
                    SwitchCompat taxSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scCartCheckoutETaxInvoice);
                    if (taxSwitch != null) {
                        id = R.id.textView;
                        TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textView);
                        if (label != null) {
                            id = R.id.tilCartCheckoutETaxInvoiceEmail;
                            TextInputLayout emailLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tilCartCheckoutETaxInvoiceEmail);
                            if (emailLayout != null) {
                                // Only reached when all five lookups returned non-null views; the
                                // root is passed twice to fill both rootView and contentLayout.
                                return new CartCheckoutTaxInvoiceBinding(lCartCheckoutETaxInvoiceRoot, lCartCheckoutETaxInvoiceRoot,
                                        emailEditText, taxIcon, taxSwitch, label, emailLayout);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only through a break. The resource name of the missing id makes the message
        // identify which view the layout lacks.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
