/*
 * Abstract data-binding base that holds direct references to fourteen views of one layout: a
 * linear container, text views, image views and relative layouts. A subclass finds the views and
 * passes them to the protected constructor. That constructor first hands the binding component,
 * the root and the observed-field count to ViewDataBinding, then stores each view in a public
 * final field. The fields are set once, so callers can read them as soon as construction returns.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

public abstract class CalnoRixBaseBinding extends ViewDataBinding {

    public final LinearLayout layoutContainer;
    public final TextView titleTextView;
    public final PizzaImageView pizzaImageView;
    public final RelativeLayout firstRelativeLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final PizzaImageView secondPizzaImageView;
    public final TextView thirdTextView;
    public final RelativeLayout secondRelativeLayout;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final PizzaImageView thirdPizzaImageView;
    public final RelativeLayout thirdRelativeLayout;
    public final TextView sixthTextView;

    /**
     * localFieldCount tells ViewDataBinding how many observed slots to reserve for the subclass.
     * The view arguments are matched to fields by position, so a caller that swaps two views of
     * the same type puts them in the wrong fields without any error.
     */
    protected CalnoRixBaseBinding(Object bindingComponent, View root, int localFieldCount
    , LinearLayout layoutContainer
    , TextView titleTextView
    , PizzaImageView pizzaImageView
    , RelativeLayout firstRelativeLayout
    , TextView firstTextView
    , TextView secondTextView
    , PizzaImageView secondPizzaImageView
    , TextView thirdTextView
    , RelativeLayout secondRelativeLayout
    , TextView fourthTextView
    , TextView fifthTextView
    , PizzaImageView thirdPizzaImageView
    , RelativeLayout thirdRelativeLayout
    , TextView sixthTextView
    ) {
        // Java requires the super call to come first, so the base binding is ready before any view
        // field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.layoutContainer = layoutContainer;
        this.titleTextView = titleTextView;
        this.pizzaImageView = pizzaImageView;
        this.firstRelativeLayout = firstRelativeLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.secondPizzaImageView = secondPizzaImageView;
        this.thirdTextView = thirdTextView;
        this.secondRelativeLayout = secondRelativeLayout;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.thirdPizzaImageView = thirdPizzaImageView;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.sixthTextView = sixthTextView;
    }
}
