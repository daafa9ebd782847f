/*
 * View binding for a wallet phone-number screen. bind looks up a send button, a phone field, a
 * frame, an icon, a label and an included toolbar under a ConstraintLayout root, and returns them
 * as final fields or throws when one is absent. getRoot returns the same root that bind was given,
 * cast to ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class DorbeTorWalletBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btSendOtp;

    public final EditText etDorbeTorWalletPhoneNumber;

    public final FrameLayout flWallet;

    public final ImageView ivPhoneNumber;

    public final ToolbarBinding toolbar;

    public final TextView tvPhoneNumberLabel;

    private DorbeTorWalletBinding(
            ConstraintLayout rootView,
            Button btSendOtp,
            EditText etDorbeTorWalletPhoneNumber,
            FrameLayout flWallet,
            ImageView ivPhoneNumber,
            ToolbarBinding toolbar,
            TextView tvPhoneNumberLabel) {
        this.rootView = rootView;
        this.btSendOtp = btSendOtp;
        this.etDorbeTorWalletPhoneNumber = etDorbeTorWalletPhoneNumber;
        this.flWallet = flWallet;
        this.ivPhoneNumber = ivPhoneNumber;
        this.toolbar = toolbar;
        this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Field names drop the DorbeTorWallet part of their layout IDs, so search the layout by ID
     * rather than by field name. Lookups run in a fixed order, and the first null one is reported.
     */
    public static DorbeTorWalletBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.btDorbeTorWalletSentOtp;
            Button btSendOtp = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btSendOtp == null) {
                break missingId;
            }

            id = R.id.etDorbeTorWalletPhoneNumber;
            EditText etPhoneNumber = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.flDorbeTorWallet;
            FrameLayout flWallet = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flWallet == null) {
                break missingId;
            }

            id = R.id.ivDorbeTorWalletPhoneNumber;
            ImageView ivPhoneNumber = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneNumber == null) {
                break missingId;
            }

            // The toolbar is an included layout, so only its root is found here, and its own views
            // are resolved by ToolbarBinding.bind rather than by this method.
            id = R.id.lToolbar;
            View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

            id = R.id.tvDorbeTorWalletPhoneNumberLabel;
            TextView tvPhoneNumberLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumberLabel == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views. The cast assumes the
            // bound layout's root is a ConstraintLayout and throws ClassCastException otherwise.
            return new DorbeTorWalletBinding(
                    (ConstraintLayout) rootView,
                    btSendOtp,
                    etPhoneNumber,
                    flWallet,
                    ivPhoneNumber,
                    toolbar,
                    tvPhoneNumberLabel
            );
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name for the message, for example one ending in id/flDorbeTorWallet when the
        // frame is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
