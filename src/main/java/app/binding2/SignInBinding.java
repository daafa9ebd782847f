/*
 * View binding for the sign-in screen that keeps eight child views of a ConstraintLayout root plus
 * a ConstraintLayoutBinding built from an included view. bind performs nine lookups in a fixed
 * order, from the sign-in button to the forgot-password text, and creates the instance only if all
 * of them succeed. The first lookup that returns null ends the chain, and a NullPointerException
 * naming that view's resource id is thrown.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public final class SignInBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the given view to ConstraintLayout, so other root types fail
     * there.
     */
    private final ConstraintLayout rootView;

    public final Button signInButton;

    public final TextInputLayout emailLayout;

    public final PizzaTextInputEditText emailInput;

    public final PizzaTextInputEditText passwordInput;

    public final FrameLayout progressFrame;

    public final ImageView passwordToggle;

    /**
     * A nested binding wrapping the included view with id lSignInFacebook, not a View.
     */
    public final ConstraintLayoutBinding facebookButton;

    public final TextInputLayout passwordLayout;

    public final TextView forgotPasswordText;

    private SignInBinding(ConstraintLayout rootView, Button signInButton, TextInputLayout emailLayout, PizzaTextInputEditText emailInput, PizzaTextInputEditText passwordInput, FrameLayout progressFrame, ImageView passwordToggle, ConstraintLayoutBinding facebookButton, TextInputLayout passwordLayout, TextView forgotPasswordText
    ) {
        this.rootView = rootView;
        this.signInButton = signInButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.progressFrame = progressFrame;
        this.passwordToggle = passwordToggle;
        this.facebookButton = facebookButton;
        this.passwordLayout = passwordLayout;
        this.forgotPasswordText = forgotPasswordText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException for a missing child; a root that is not a ConstraintLayout fails
     * only at the final cast, after every lookup has passed.
     */
    public static SignInBinding bind(View rootView) {
        // id always holds the id of the lookup in progress; e.g. if the password field is absent,
        // the chain stops with id equal to R.id.etSignInPassword, and that name goes into the
        // message.
        int id = R.id.btSignIn;
        Button btSignIn = ViewBindings.findChildViewById(rootView, id);
        if (btSignIn != null) {
            id = R.id.emailTextInputLayout;
            TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailTextInputLayout != null) {
                id = R.id.etSignInEmail;
                PizzaTextInputEditText etSignInEmail = ViewBindings.findChildViewById(rootView, id);
                if (etSignInEmail != null) {
                    id = R.id.etSignInPassword;
                    PizzaTextInputEditText etSignInPassword = ViewBindings.findChildViewById(rootView, id);
                    if (etSignInPassword != null) {
                        id = R.id.flSignIn;
                        FrameLayout flSignIn = ViewBindings.findChildViewById(rootView, id);
                        if (flSignIn != null) {
                            id = R.id.ivSignInPasswordToggle;
                            ImageView ivSignInPasswordToggle = ViewBindings.findChildViewById(rootView, id);
                            if (ivSignInPasswordToggle != null) {
                                id = R.id.lSignInFacebook;
                                View lSignInFacebook = ViewBindings.findChildViewById(rootView, id);
                                if (lSignInFacebook != null) {
                                    // The included view is bound at once, so any failure inside
                                    // ConstraintLayoutBinding.bind surfaces before the last two
                                    // lookups.
                                    ConstraintLayoutBinding facebookButton = ConstraintLayoutBinding.bind(lSignInFacebook);
                                    id = R.id.passwordTextInputLayout;
                                    TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (passwordTextInputLayout != null) {
                                        id = R.id.tvSignInForgotPassword;
                                        TextView tvSignInForgotPassword = ViewBindings.findChildViewById(rootView, id);
                                        if (tvSignInForgotPassword != null) {
                                            // The root is cast here, only after all nine lookups
                                            // have returned views.
                                            return new SignInBinding((ConstraintLayout) rootView, btSignIn, emailTextInputLayout, etSignInEmail, etSignInPassword, flSignIn, ivSignInPasswordToggle, facebookButton, passwordTextInputLayout, tvSignInForgotPassword);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
