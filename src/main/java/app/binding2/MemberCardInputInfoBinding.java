/*
 * Wraps a layout whose root is a ConstraintLayout. It holds the card number and expiry inputs,
 * their TextInputLayouts and container, the scan and add buttons, and an included toolbar wrapped
 * in its own ToolbarBinding. bind looks the children up in a fixed order, stops at the first one
 * missing and throws with that view's resource name. contentLayout is the root itself rather than
 * a looked-up child.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public final class MemberCardInputInfoBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button addMemberCardButton;

    @NonNull
    public final PizzaTextInputEditText cardNumberEditText;

    @NonNull
    public final LinearLayout cardNumberContainer;

    @NonNull
    public final TextInputLayout cardNumberInputLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final PizzaTextInputEditText expireDateEditText;

    @NonNull
    public final TextInputLayout expireDateInputLayout;

    @NonNull
    public final ImageButton scanBarcodeButton;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * The parameter order differs from the field order. Two PizzaTextInputEditText and two
     * TextInputLayout parameters sit next to each other, so swapping them still compiles and
     * silently binds the wrong view. Callers must follow this order.
     */
    private MemberCardInputInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button addMemberCardButton,
            @NonNull PizzaTextInputEditText cardNumberEditText,
            @NonNull PizzaTextInputEditText expireDateEditText,
            @NonNull ImageButton scanBarcodeButton, @NonNull ToolbarBinding toolbar,
            @NonNull LinearLayout cardNumberContainer, @NonNull ConstraintLayout contentLayout,
            @NonNull TextInputLayout cardNumberInputLayout,
            @NonNull TextInputLayout expireDateInputLayout) {
        this.rootView = rootView;
        this.addMemberCardButton = addMemberCardButton;
        this.cardNumberEditText = cardNumberEditText;
        this.expireDateEditText = expireDateEditText;
        this.scanBarcodeButton = scanBarcodeButton;
        this.toolbar = toolbar;
        this.cardNumberContainer = cardNumberContainer;
        this.contentLayout = contentLayout;
        this.cardNumberInputLayout = cardNumberInputLayout;
        this.expireDateInputLayout = expireDateInputLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberCardInputInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that fails breaks out with id still holding its id. Because the order is
        // fixed, when several views are missing only the first in this sequence is reported. For
        // example, if both the scan button and the card number container are missing, the message
        // names ibMemberCardInputInfoScanBarcode.
        missingId:
        {
            id = R.id.bMemberCardInputInfoAddMemberCard;
            Button addMemberCardButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addMemberCardButton == null) {
                break missingId;
            }

            id = R.id.etMemberCardInputInfoCardNumber;
            PizzaTextInputEditText cardNumberEditText = (PizzaTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardNumberEditText == null) {
                break missingId;
            }

            id = R.id.etMemberCardInputInfoExpireDate;
            PizzaTextInputEditText expireDateEditText = (PizzaTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (expireDateEditText == null) {
                break missingId;
            }

            id = R.id.ibMemberCardInputInfoScanBarcode;
            ImageButton scanBarcodeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scanBarcodeButton == null) {
                break missingId;
            }

            id = R.id.lToolbar;
            // The toolbar is fetched as a plain View and then handed to ToolbarBinding.bind. That
            // call does its own lookups inside the included layout and can throw for ids there.
            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.llMemberCardInputInfoCardNumber;
            LinearLayout cardNumberContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardNumberContainer == null) {
                break missingId;
            }

            // There is no lookup here, so this step can never break out. contentLayout and
            // rootView are the same object. The cast throws ClassCastException if the root is not
            // a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tilMemberCardInputInfoCardNumber;
            TextInputLayout cardNumberInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.tilMemberCardInputInfoExpireDate;
            TextInputLayout expireDateInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (expireDateInputLayout == null) {
                break missingId;
            }

            // The arguments are passed in constructor parameter order, not in lookup order.
            return new MemberCardInputInfoBinding((ConstraintLayout) rootView, addMemberCardButton,
                    cardNumberEditText, expireDateEditText, scanBarcodeButton, binding_toolbar,
                    cardNumberContainer, contentLayout, cardNumberInputLayout,
                    expireDateInputLayout);
        }
        // Resolves the failing id to its resource name so the message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
