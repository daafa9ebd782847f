/*
 * Looks up fourteen child views of a card entry form by resource id under a ConstraintLayout root,
 * and keeps typed final references to them together with the root. Callers get an instance only
 * through bind, which runs the lookups in a fixed order and passes every result to the private
 * constructor, so a returned object never holds a null view. The first id that cannot be found
 * stops binding and is reported by name in a NullPointerException. The object keeps no other
 * state, and nothing changes after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the inflated layout through getRoot; every view
 * field is final and set once in the constructor.
 */
public final class AddCreditCardBinding implements ViewBinding {
    /**
     * Root of the bound layout, kept private and exposed only through getRoot with its
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button addCardButton;

    @NonNull
    public final PizzaTextInputEditText cardHolderEditText;

    @NonNull
    public final TextInputLayout cardHolderLayout;

    @NonNull
    public final PizzaTextInputEditText cardNumberEditText;

    @NonNull
    public final TextInputLayout cardNumberLayout;

    /**
     * The security code input has no TextInputLayout field of its own here, unlike the holder,
     * number, month and year inputs.
     */
    @NonNull
    public final PizzaTextInputEditText ccvEditText;

    @NonNull
    public final PizzaTextInputEditText monthEditText;

    /**
     * Month and year each have both a text input and a Spinner field; bind requires both to exist,
     * so the layout must contain all of them.
     */
    @NonNull
    public final Spinner monthSpinner;

    @NonNull
    public final TextInputLayout monthLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView scanTextView;

    @NonNull
    public final PizzaTextInputEditText yearEditText;

    @NonNull
    public final Spinner yearSpinner;

    @NonNull
    public final TextInputLayout yearLayout;

    /**
     * Private so that instances come only from bind, after every view has been found; it stores
     * the arguments as given and does no checks.
     */
    private AddCreditCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button addCardButton,
            @NonNull PizzaTextInputEditText cardHolderEditText,
            @NonNull TextInputLayout cardHolderLayout,
            @NonNull PizzaTextInputEditText cardNumberEditText,
            @NonNull TextInputLayout cardNumberLayout, @NonNull PizzaTextInputEditText ccvEditText,
            @NonNull PizzaTextInputEditText monthEditText, @NonNull Spinner monthSpinner,
            @NonNull TextInputLayout monthLayout, @NonNull ScrollView scrollView,
            @NonNull TextView scanTextView, @NonNull PizzaTextInputEditText yearEditText,
            @NonNull Spinner yearSpinner, @NonNull TextInputLayout yearLayout) {
        this.rootView = rootView;
        this.addCardButton = addCardButton;
        this.cardHolderEditText = cardHolderEditText;
        this.cardHolderLayout = cardHolderLayout;
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberLayout = cardNumberLayout;
        this.ccvEditText = ccvEditText;
        this.monthEditText = monthEditText;
        this.monthSpinner = monthSpinner;
        this.monthLayout = monthLayout;
        this.scrollView = scrollView;
        this.scanTextView = scanTextView;
        this.yearEditText = yearEditText;
        this.yearSpinner = yearSpinner;
        this.yearLayout = yearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the very view passed to bind, not a new object.
        return rootView;
    }

    @NonNull
    public static AddCreditCardBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it still names the view that was
        // missing.
        int id;
        // Labeled block used as a jump target: any failed lookup breaks out to the error code
        // below, while full success returns from inside, so the code after the block runs only on
        // failure.
        missingId: {
            id = R.id.btAddCreditCard;
            // findChildViewById yields null when no view below rootView has the id; because the
            // lookups run in this order, when several views are missing only the first one in this
            // sequence is reported.
            Button addCardButton = ViewBindings.findChildViewById(rootView, id);
            if (addCardButton == null) {
                break missingId;
            }

            id = R.id.cardHolderEditText;
            PizzaTextInputEditText cardHolderEditText = ViewBindings.findChildViewById(rootView, id);
            if (cardHolderEditText == null) {
                break missingId;
            }

            id = R.id.cardHolderTextInputLayout;
            TextInputLayout cardHolderLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardHolderLayout == null) {
                break missingId;
            }

            id = R.id.cardNumberEditText;
            PizzaTextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberEditText == null) {
                break missingId;
            }

            id = R.id.cardNumberTextInputLayout;
            TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberLayout == null) {
                break missingId;
            }

            id = R.id.ccvEditText;
            PizzaTextInputEditText ccvEditText = ViewBindings.findChildViewById(rootView, id);
            if (ccvEditText == null) {
                break missingId;
            }

            id = R.id.monthEditText;
            PizzaTextInputEditText monthEditText = ViewBindings.findChildViewById(rootView, id);
            if (monthEditText == null) {
                break missingId;
            }

            id = R.id.monthSpinner;
            Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
            if (monthSpinner == null) {
                break missingId;
            }

            id = R.id.monthTextInputLayout;
            TextInputLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthLayout == null) {
                break missingId;
            }

            id = R.id.svAddCreditCard;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvAddCreditCardScan;
            TextView scanTextView = ViewBindings.findChildViewById(rootView, id);
            if (scanTextView == null) {
                break missingId;
            }

            id = R.id.yearEditText;
            PizzaTextInputEditText yearEditText = ViewBindings.findChildViewById(rootView, id);
            if (yearEditText == null) {
                break missingId;
            }

            id = R.id.yearSpinner;
            Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
            if (yearSpinner == null) {
                break missingId;
            }

            id = R.id.yearTextInputLayout;
            TextInputLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearLayout == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout; any other root type throws
            // ClassCastException here even though every child was found.
            return new AddCreditCardBinding((ConstraintLayout) rootView, addCardButton,
                    cardHolderEditText, cardHolderLayout, cardNumberEditText, cardNumberLayout,
                    ccvEditText, monthEditText, monthSpinner, monthLayout, scrollView, scanTextView,
                    yearEditText, yearSpinner, yearLayout);
        }
        // Turns the numeric id into its resource name, so a missing year spinner, for example, is
        // reported by the name of R.id.yearSpinner rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
