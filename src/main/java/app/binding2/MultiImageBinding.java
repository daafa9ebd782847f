/*
 * Abstract data-binding base that holds a title, name and price text, a ConstraintLayout container
 * and seven PizzaImageView references: six named by grid position and one overlay. The constructor
 * stores each reference as passed and forwards component, root view and localFieldCount to
 * ViewDataBinding; it declares no inflate method.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

public abstract class MultiImageBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout containerLayout;
    public final TextView nameText;
    public final TextView priceText;
    public final PizzaImageView imageTopLeft;
    public final PizzaImageView imageTopRight;
    public final PizzaImageView imageMiddleLeft;
    public final PizzaImageView imageMiddleRight;
    public final PizzaImageView imageBottomLeft;
    public final PizzaImageView imageBottomRight;
    public final PizzaImageView imageOverlay;

    /**
     * Argument order matters: the six grid images come top to bottom, left before right, then the
     * overlay.
     */
    protected MultiImageBinding(Object component, View view, int localFieldCount,
            TextView titleText, ConstraintLayout containerLayout, TextView nameText, TextView priceText,
            PizzaImageView imageTopLeft, PizzaImageView imageTopRight, PizzaImageView imageMiddleLeft,
            PizzaImageView imageMiddleRight, PizzaImageView imageBottomLeft, PizzaImageView imageBottomRight,
            PizzaImageView imageOverlay) {
        super(component, view, localFieldCount);
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.imageTopLeft = imageTopLeft;
        this.imageTopRight = imageTopRight;
        this.imageMiddleLeft = imageMiddleLeft;
        this.imageMiddleRight = imageMiddleRight;
        this.imageBottomLeft = imageBottomLeft;
        this.imageBottomRight = imageBottomRight;
        this.imageOverlay = imageOverlay;
    }
}
