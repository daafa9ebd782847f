/*
 * Binds the eight child views of an inflated layout whose root is a ConstraintLayout: one
 * LinearLayout, two RadioButtons and five TextViews. bind looks each view up by resource id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * casts the root and passes all views to the private constructor. The resulting instance exposes
 * them as final public fields and the root through getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectPaymentBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout llSelectPayment;

    /**
     * The two radio buttons are bound as independent fields. Nothing in this class makes checking
     * one uncheck the other.
     */
    public final RadioButton rbSelectPaymentCreditCard;

    public final RadioButton rbSelectPaymentDorbeTorWallet;

    public final TextView tvSelectPaymentAdd;

    public final TextView tvSelectPaymentCardNumber;

    public final TextView tvSelectPaymentCreditCard;

    public final TextView tvSelectPaymentLabel;

    public final TextView tvSelectPaymentDorbeTor;

    /**
     * Private, so bind is the only entry point. The seven arguments after the LinearLayout come in
     * same-typed runs, so reordering them in the call from bind would compile yet store views in
     * the wrong fields.
     */
    private SelectPaymentBinding2(ConstraintLayout rootView, LinearLayout llSelectPayment,
            RadioButton rbSelectPaymentCreditCard, RadioButton rbSelectPaymentDorbeTorWallet,
            TextView tvSelectPaymentAdd, TextView tvSelectPaymentCardNumber,
            TextView tvSelectPaymentCreditCard, TextView tvSelectPaymentLabel,
            TextView tvSelectPaymentDorbeTor) {
        this.rootView = rootView;
        this.llSelectPayment = llSelectPayment;
        this.rbSelectPaymentCreditCard = rbSelectPaymentCreditCard;
        this.rbSelectPaymentDorbeTorWallet = rbSelectPaymentDorbeTorWallet;
        this.tvSelectPaymentAdd = tvSelectPaymentAdd;
        this.tvSelectPaymentCardNumber = tvSelectPaymentCardNumber;
        this.tvSelectPaymentCreditCard = tvSelectPaymentCreditCard;
        this.tvSelectPaymentLabel = tvSelectPaymentLabel;
        this.tvSelectPaymentDorbeTor = tvSelectPaymentDorbeTor;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes the root of an already inflated layout and returns a complete binding or throws. A
     * missing view never yields a partial result.
     */
    public static SelectPaymentBinding2 bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break jumps over the return to the error path, with id left at the lookup that
        // failed. For example, a missing tvSelectPaymentLabel leaves id equal to
        // R.id.tvSelectPaymentLabel after the six earlier lookups succeed.
        missingId: {
            id = R.id.llSelectPayment;
            LinearLayout llSelectPayment = ViewBindings.findChildViewById(rootView, id);
            if (llSelectPayment == null) {
                break missingId;
            }

            id = R.id.rbSelectPaymentCreditCard;
            RadioButton rbSelectPaymentCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (rbSelectPaymentCreditCard == null) {
                break missingId;
            }

            id = R.id.rbSelectPaymentDorbeTorWallet;
            RadioButton rbSelectPaymentDorbeTorWallet = ViewBindings.findChildViewById(rootView, id);
            if (rbSelectPaymentDorbeTorWallet == null) {
                break missingId;
            }

            id = R.id.tvSelectPaymentAdd;
            TextView tvSelectPaymentAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPaymentAdd == null) {
                break missingId;
            }

            id = R.id.tvSelectPaymentCardNumber;
            TextView tvSelectPaymentCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPaymentCardNumber == null) {
                break missingId;
            }

            id = R.id.tvSelectPaymentCreditCard;
            TextView tvSelectPaymentCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPaymentCreditCard == null) {
                break missingId;
            }

            id = R.id.tvSelectPaymentLabel;
            TextView tvSelectPaymentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPaymentLabel == null) {
                break missingId;
            }

            id = R.id.tvSelectPaymentDorbeTor;
            TextView tvSelectPaymentDorbeTor = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPaymentDorbeTor == null) {
                break missingId;
            }

            // The root cast comes only after every lookup, so a missing view is reported before a
            // wrong root type. A wrong root type alone would fail here with ClassCastException.
            return new SelectPaymentBinding2((ConstraintLayout) rootView, llSelectPayment,
                    rbSelectPaymentCreditCard, rbSelectPaymentDorbeTorWallet, tvSelectPaymentAdd,
                    tvSelectPaymentCardNumber, tvSelectPaymentCreditCard, tvSelectPaymentLabel,
                    tvSelectPaymentDorbeTor);
        }
        // Turns the numeric id into its resource name so the message identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
