/*
 * View binding for the sign-up screen that holds direct references to its inputs, their text-input
 * wrappers, the offer and privacy rows, the password icon, the create-account button and an
 * included Facebook section. bind is the only way to build an instance: it looks up each child of
 * the given root by id in a fixed order and stops at the first one that is missing. Once
 * constructed, every field is non-null, and getRoot returns the root cast to ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.DatePickerTextInputEditText;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignUpBinding implements ViewBinding {

    /**
     * The root view passed to bind, stored after its cast to ConstraintLayout and returned by
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button createAccountButton;

    @NonNull
    public final DatePickerTextInputEditText dateOfBirthInput;

    @NonNull
    public final PizzaTextInputEditText emailInput;

    @NonNull
    public final PizzaTextInputEditText lastNameInput;

    @NonNull
    public final PizzaTextInputEditText nameInput;

    @NonNull
    public final PizzaTextInputEditText passwordInput;

    @NonNull
    public final PizzaTextInputEditText phoneNumberInput;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final ImageView passwordIcon;

    /**
     * A nested binding built from the view with id lSignUpFacebook, not a plain view, so its own
     * child views are reached through it.
     */
    @NonNull
    public final ConstraintLayoutBinding facebookBinding;

    @NonNull
    public final PizzaImageView offerImage;

    @NonNull
    public final PizzaImageView privacyImage;

    @NonNull
    public final RelativeLayout offerLayout;

    @NonNull
    public final RelativeLayout privacyLayout;

    @NonNull
    public final TextInputLayout dateOfBirthLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputLayout phoneNumberLayout;

    @NonNull
    public final TextView offerText;

    @NonNull
    public final TextView privacyText;

    /**
     * Private so that instances come only from bind, which has already checked that every view
     * exists.
     */
    private SignUpBinding(@NonNull ConstraintLayout root,
                          @NonNull Button createAccountButton,
                          @NonNull DatePickerTextInputEditText dateOfBirthInput,
                          @NonNull PizzaTextInputEditText emailInput,
                          @NonNull PizzaTextInputEditText lastNameInput,
                          @NonNull PizzaTextInputEditText nameInput,
                          @NonNull PizzaTextInputEditText passwordInput,
                          @NonNull PizzaTextInputEditText phoneNumberInput,
                          @NonNull FrameLayout buttonContainer,
                          @NonNull ImageView passwordIcon,
                          @NonNull ConstraintLayoutBinding facebookBinding,
                          @NonNull PizzaImageView offerImage,
                          @NonNull PizzaImageView privacyImage,
                          @NonNull RelativeLayout offerLayout,
                          @NonNull RelativeLayout privacyLayout,
                          @NonNull TextInputLayout dateOfBirthLayout,
                          @NonNull TextInputLayout emailLayout,
                          @NonNull TextInputLayout lastNameLayout,
                          @NonNull TextInputLayout nameLayout,
                          @NonNull TextInputLayout passwordLayout,
                          @NonNull TextInputLayout phoneNumberLayout,
                          @NonNull TextView offerText,
                          @NonNull TextView privacyText) {
        this.root = root;
        this.createAccountButton = createAccountButton;
        this.dateOfBirthInput = dateOfBirthInput;
        this.emailInput = emailInput;
        this.lastNameInput = lastNameInput;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.phoneNumberInput = phoneNumberInput;
        this.buttonContainer = buttonContainer;
        this.passwordIcon = passwordIcon;
        this.facebookBinding = facebookBinding;
        this.offerImage = offerImage;
        this.privacyImage = privacyImage;
        this.offerLayout = offerLayout;
        this.privacyLayout = privacyLayout;
        this.dateOfBirthLayout = dateOfBirthLayout;
        this.emailLayout = emailLayout;
        this.lastNameLayout = lastNameLayout;
        this.nameLayout = nameLayout;
        this.passwordLayout = passwordLayout;
        this.phoneNumberLayout = phoneNumberLayout;
        this.offerText = offerText;
        this.privacyText = privacyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the layout root passed to bind, not one of its children.
        return root;
    }

    @NonNull
    public static SignUpBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; if a lookup fails, it still names the missing view when
        // the block is left.
        int id;
        View view;
        // Any missing child view leaves this block with its id still set
        missingId: {
            // The lookup order fixes which id is reported: if both the button and the email input
            // were missing, only the button's id would appear in the exception.
            id = R.id.btSignUpCreateAccount;
            Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (createAccountButton == null) {
                break missingId;
            }
            id = R.id.dptietSignUpDateOfBirth;
            DatePickerTextInputEditText dateOfBirthInput = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthInput == null) {
                break missingId;
            }
            id = R.id.etSignUpEmail;
            PizzaTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.etSignUpLastName;
            PizzaTextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }
            id = R.id.etSignUpName;
            PizzaTextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.etSignUpPassword;
            PizzaTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.etSignUpPhoneNumber;
            PizzaTextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }
            id = R.id.flSignUpButtonContainer;
            FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }
            id = R.id.ivSignUpPassword;
            ImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordIcon == null) {
                break missingId;
            }
            // The Facebook section is found as a generic View because it is wrapped in its own
            // binding below instead of being stored directly.
            id = R.id.lSignUpFacebook;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // ConstraintLayoutBinding.bind runs before the remaining lookups, so any failure
            // inside that nested bind comes ahead of checks on later views.
            ConstraintLayoutBinding facebookBinding = ConstraintLayoutBinding.bind(view);
            id = R.id.pivSignUpOffer;
            PizzaImageView offerImage = ViewBindings.findChildViewById(rootView, id);
            if (offerImage == null) {
                break missingId;
            }
            id = R.id.pivSignUpPrivacy;
            PizzaImageView privacyImage = ViewBindings.findChildViewById(rootView, id);
            if (privacyImage == null) {
                break missingId;
            }
            id = R.id.rlSignUpOffer;
            RelativeLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
            if (offerLayout == null) {
                break missingId;
            }
            id = R.id.rlSignUpPrivacy;
            RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyLayout == null) {
                break missingId;
            }
            id = R.id.tilSignUpDateOfBirth;
            TextInputLayout dateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthLayout == null) {
                break missingId;
            }
            id = R.id.tilSignUpEmail;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.tilSignUpLastName;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }
            id = R.id.tilSignUpName;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.tilSignUpPassword;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.tilSignUpPhoneNumber;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            id = R.id.tvSignUpOffer;
            TextView offerText = ViewBindings.findChildViewById(rootView, id);
            if (offerText == null) {
                break missingId;
            }
            // The last lookup builds the binding directly, so reaching the code after the block
            // means an earlier break or a null here.
            id = R.id.tvSignUpPrivacy;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText != null) {
                // The root is cast to ConstraintLayout here, so a root of any other type fails
                // with a ClassCastException even when every child was found.
                return new SignUpBinding((ConstraintLayout) rootView, createAccountButton, dateOfBirthInput, emailInput, lastNameInput, nameInput, passwordInput, phoneNumberInput, buttonContainer, passwordIcon, facebookBinding, offerImage, privacyImage, offerLayout, privacyLayout, dateOfBirthLayout, emailLayout, lastNameLayout, nameLayout, passwordLayout, phoneNumberLayout, offerText, privacyText);
            }
        }
        // The numeric id is turned into its resource name for the message; for example, a missing
        // email input is reported by the name of R.id.etSignUpEmail.
        String s = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not as a null return, so callers
        // never receive a partly built binding.
        throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(s).toString());
    }
}
