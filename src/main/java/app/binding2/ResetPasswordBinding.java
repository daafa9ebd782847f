/*
 * View binding for the reset-password screen: bind looks up seven required children by id, namely
 * the reset button, the code and new-password inputs with their TextInputLayouts, a FrameLayout
 * container and a progress bar, and returns them with the root in an immutable holder. A missing
 * child stops the lookup with a NullPointerException naming its id.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button resetButton;

    public final PizzaTextInputEditText codeInput;

    public final PizzaTextInputEditText newPasswordInput;

    public final FrameLayout containerLayout;

    public final ProgressBar progressBar;

    public final TextInputLayout codeLayout;

    public final TextInputLayout newPasswordLayout;

    private ResetPasswordBinding(ConstraintLayout rootView, Button resetButton,
            PizzaTextInputEditText codeInput,
            PizzaTextInputEditText newPasswordInput,
            FrameLayout containerLayout, ProgressBar progressBar,
            TextInputLayout codeLayout, TextInputLayout newPasswordLayout) {
        this.rootView = rootView;
        this.resetButton = resetButton;
        this.codeInput = codeInput;
        this.newPasswordInput = newPasswordInput;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.codeLayout = codeLayout;
        this.newPasswordLayout = newPasswordLayout;
    }

    /**
     * Returns the root passed to bind, typed as the ConstraintLayout it was cast to.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup assigns id first, then breaks out of the labeled block on a null result, so
     * after the block id always names the view that was missing. Example: if tilResetPasswordCode
     * is absent, the first five lookups succeed, the sixth breaks out, and the message ends with
     * that id's resource name. The final cast throws ClassCastException if the root is not a
     * ConstraintLayout.
     */
    public static ResetPasswordBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btResetPassword;
            Button resetButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            // The inputs are looked up before their TextInputLayouts, so a missing input is
            // reported even when its layout is also missing.
            id = R.id.etResetPasswordCode;
            PizzaTextInputEditText codeInput = (PizzaTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.etResetPasswordNew;
            PizzaTextInputEditText newPasswordInput = (PizzaTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }

            id = R.id.flResetPassword;
            FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.pbResetPassword;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tilResetPasswordCode;
            TextInputLayout codeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.tilResetPasswordNew;
            TextInputLayout newPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }

            return new ResetPasswordBinding((ConstraintLayout) rootView, resetButton, codeInput,
                    newPasswordInput, containerLayout, progressBar, codeLayout, newPasswordLayout);
        }
        // getResourceName converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
