/*
 * Abstract data-binding type for the confirm-delete-address dialog layout, exposing its two
 * buttons and two text views. inflate hands off to inflateWithComponent with the default binding
 * component, and that method inflates R.layout.dialog_fragment_confirm_delete_address through
 * inflateInternal and casts the result to this type.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class ConfirmDeleteAddressBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView titleText;
    public final TextView messageText;


    protected ConfirmDeleteAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , Button confirmButton
        , TextView titleText
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }


    /**
     * attachToRoot is passed through unchanged, so when it is true the inflated view is added to
     * root during inflation.
     */
    public static ConfirmDeleteAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmDeleteAddressBinding inflateWithComponent(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the layout's generated binding extends this class; any other binding
        // type would throw a ClassCastException.
        return (ConfirmDeleteAddressBinding)inflateInternal(inflater, R.layout.dialog_fragment_confirm_delete_address, root, attachToRoot, bindingComponent);
    }
}
