package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base type for the cart_checkout_card_info layout, which the checkout binding includes. The
 * layout binds no views of its own.
 */
public abstract class CheckoutCardInfoBinding extends ViewDataBinding {
    protected CheckoutCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
