/*
 * Holds the dialog's title text, OK button and shadow image as final view fields that the concrete
 * binding passes in once, through the constructor, after finding them in the inflated layout.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

/**
 * Base type for the dialog_fragment_voucher_expired layout, which BenefitDialogBinding binds.
 */
public abstract class BenefitDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView nrBenefitTitleTextView;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final PizzaImageView shadowCircleview;

    protected BenefitDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nrBenefitTitleTextView, TextView okBtn, PizzaImageView shadowCircleview) {
        // The superclass must be set up before the fields are assigned, as Java requires of a
        // constructor's first statement.
        super(_bindingComponent, _root, _localFieldCount);
        this.nrBenefitTitleTextView = nrBenefitTitleTextView;
        this.okBtn = okBtn;
        this.shadowCircleview = shadowCircleview;
    }
}
