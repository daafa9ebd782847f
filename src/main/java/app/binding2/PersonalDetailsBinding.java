/*
 * Wraps a form layout whose root is a ConstraintLayout and exposes 17 child views as fields. These
 * are the fbName, fbLastName, fbEmail and fbPhoneNumber edit texts with their TextInputLayouts, a
 * date-of-birth DatePickerTextInputEditText with its layout, offer and privacy rows each with an
 * image and text, and a create-account button. bind looks up every child by id in a fixed order.
 * It builds the binding only when all 17 are present, and otherwise throws naming the first id
 * that was not found.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.lanlenia.DatePickerTextInputEditText;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public final class PersonalDetailsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button createAccountButton;

    @NonNull
    public final DatePickerTextInputEditText dateOfBirthEditText;

    @NonNull
    public final TextInputLayout dateOfBirthInputLayout;

    @NonNull
    public final PizzaTextInputEditText fbEmailEditText;

    @NonNull
    public final TextInputLayout fbEmailInputLayout;

    @NonNull
    public final PizzaTextInputEditText fbLastNameEditText;

    @NonNull
    public final TextInputLayout fbLastNameInputLayout;

    @NonNull
    public final PizzaTextInputEditText fbNameEditText;

    @NonNull
    public final TextInputLayout fbNameInputLayout;

    @NonNull
    public final TextView fbOfferTextView;

    @NonNull
    public final PizzaTextInputEditText fbPhoneNumberEditText;

    @NonNull
    public final TextInputLayout fbPhoneNumberInputLayout;

    @NonNull
    public final PizzaImageView offerImageView;

    @NonNull
    public final RelativeLayout offerLayout;

    @NonNull
    public final PizzaImageView privacyImageView;

    @NonNull
    public final RelativeLayout privacyTextLayout;

    @NonNull
    public final TextView privacyTextView;

    /**
     * The parameter order does not match the field order, and offerLayout comes last here. Several
     * neighbouring parameters share a type, such as the PizzaTextInputEditText and TextInputLayout
     * pairs, so passing them in the wrong order compiles and binds the wrong views. bind must pass
     * them exactly in this order.
     */
    private PersonalDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button createAccountButton,
            @NonNull DatePickerTextInputEditText dateOfBirthEditText,
            @NonNull TextInputLayout dateOfBirthInputLayout,
            @NonNull PizzaTextInputEditText fbEmailEditText,
            @NonNull TextInputLayout fbEmailInputLayout,
            @NonNull PizzaTextInputEditText fbLastNameEditText,
            @NonNull TextInputLayout fbLastNameInputLayout,
            @NonNull PizzaTextInputEditText fbNameEditText,
            @NonNull TextInputLayout fbNameInputLayout, @NonNull TextView fbOfferTextView,
            @NonNull PizzaTextInputEditText fbPhoneNumberEditText,
            @NonNull TextInputLayout fbPhoneNumberInputLayout,
            @NonNull PizzaImageView offerImageView, @NonNull PizzaImageView privacyImageView,
            @NonNull RelativeLayout privacyTextLayout, @NonNull TextView privacyTextView,
            @NonNull RelativeLayout offerLayout) {
        this.rootView = rootView;
        this.createAccountButton = createAccountButton;
        this.dateOfBirthEditText = dateOfBirthEditText;
        this.dateOfBirthInputLayout = dateOfBirthInputLayout;
        this.fbEmailEditText = fbEmailEditText;
        this.fbEmailInputLayout = fbEmailInputLayout;
        this.fbLastNameEditText = fbLastNameEditText;
        this.fbLastNameInputLayout = fbLastNameInputLayout;
        this.fbNameEditText = fbNameEditText;
        this.fbNameInputLayout = fbNameInputLayout;
        this.fbOfferTextView = fbOfferTextView;
        this.fbPhoneNumberEditText = fbPhoneNumberEditText;
        this.fbPhoneNumberInputLayout = fbPhoneNumberInputLayout;
        this.offerImageView = offerImageView;
        this.privacyImageView = privacyImageView;
        this.privacyTextLayout = privacyTextLayout;
        this.privacyTextView = privacyTextView;
        this.offerLayout = offerLayout;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, which is the same object bind
     * received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that returns null breaks out of this block with id left on the failing
        // view. All 17 lookups must succeed before the return is reached.
        missingId:
        {
            // Ids use the fully qualified app R class, because this package has no R import.
            id = com.minor.pizzacompany.R.id.btPersonalDetailsCreateAccount;
            Button createAccountButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (createAccountButton == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.dateOfBirthEditText;
            // The cast happens before the null check. If a view with this id exists but is a
            // different type, ClassCastException is thrown instead of the missing-view error.
            DatePickerTextInputEditText dateOfBirthEditText = (DatePickerTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthEditText == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.dateOfBirthTextInputLayout;
            TextInputLayout dateOfBirthInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthInputLayout == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.fbEmailEditText;
            PizzaTextInputEditText fbEmailEditText = (PizzaTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fbEmailEditText == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.fbEmailTextInputLayout;
            TextInputLayout fbEmailInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fbEmailInputLayout == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.fbLastNameEditText;
            PizzaTextInputEditText fbLastNameEditText = (PizzaTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fbLastNameEditText == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.fbLastNameTextInputLayout;
            TextInputLayout fbLastNameInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fbLastNameInputLayout == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.fbNameEditText;
            PizzaTextInputEditText fbNameEditText = (PizzaTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fbNameEditText == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.fbNameTextInputLayout;
            TextInputLayout fbNameInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fbNameInputLayout == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.fbOfferTextView;
            TextView fbOfferTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fbOfferTextView == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.fbPhoneNumberEditText;
            PizzaTextInputEditText fbPhoneNumberEditText = (PizzaTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fbPhoneNumberEditText == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.fbPhoneNumberTextInputLayout;
            TextInputLayout fbPhoneNumberInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fbPhoneNumberInputLayout == null) {
                break missingId;
            }

            // The image views are looked up after all the form inputs. A missing input is
            // therefore reported before a missing image.
            id = com.minor.pizzacompany.R.id.pivPersonalDetailsOffer;
            PizzaImageView offerImageView = (PizzaImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (offerImageView == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.pivPersonalDetailsPrivacy;
            PizzaImageView privacyImageView = (PizzaImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (privacyImageView == null) {
                break missingId;
            }

            // privacyTextLayout is looked up before privacyTextView. If both are missing, the
            // message names privacyTextLayout.
            id = com.minor.pizzacompany.R.id.privacyTextLayout;
            RelativeLayout privacyTextLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (privacyTextLayout == null) {
                break missingId;
            }

            id = com.minor.pizzacompany.R.id.privacyTextView;
            TextView privacyTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (privacyTextView == null) {
                break missingId;
            }

            // offerLayout is looked up last. If it and any earlier view are missing, the earlier
            // view is reported. For example, with privacyTextView and rlPersonalDetailsOffer both
            // missing, the message names privacyTextView.
            id = com.minor.pizzacompany.R.id.rlPersonalDetailsOffer;
            RelativeLayout offerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (offerLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout, even
            // when all 17 children were found.
            return new PersonalDetailsBinding((ConstraintLayout) rootView, createAccountButton,
                    dateOfBirthEditText, dateOfBirthInputLayout, fbEmailEditText,
                    fbEmailInputLayout, fbLastNameEditText, fbLastNameInputLayout, fbNameEditText,
                    fbNameInputLayout, fbOfferTextView, fbPhoneNumberEditText,
                    fbPhoneNumberInputLayout, offerImageView, privacyImageView, privacyTextLayout,
                    privacyTextView, offerLayout);
        }
        // getResourceName turns the last id tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
