/*
 * Abstract data-binding holder for a cart summary row: ten view references are set once in the
 * constructor, and concrete subclasses store and bind a CartViewModel through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.cart.CartViewModel;

public abstract class CartSummaryBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final TextView discountText;
    public final View divider;
    public final TextView nameText;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView subtotalText;
    public final ImageView productImage;
    public final TextView quantityText;
    public final TextView titleText;
    /**
     * Null until a subclass's setViewModel stores it; the abstract class itself never reads it.
     */
    protected CartViewModel cartViewModel;
    /**
     * Parameter order differs from field order: productImage comes between priceText and
     * subtotalText, and divider comes last. Subclasses must pass views in this parameter order,
     * not in the order the fields are declared.
     */
    protected CartSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText,
            TextView discountText, TextView nameText, TextView noteText, TextView priceText,
            ImageView productImage, TextView subtotalText, TextView quantityText, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.discountText = discountText;
        this.nameText = nameText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.productImage = productImage;
        this.subtotalText = subtotalText;
        this.quantityText = quantityText;
        this.titleText = titleText;
        this.divider = divider;
    }
    public abstract void setViewModel(CartViewModel cartViewModel);
}
