/*
 * Abstract data-binding base that holds a root ConstraintLayout, a floating action button, a
 * bottom LinearLayout and two PizzaImageView fields as public final references, which a concrete
 * subclass supplies through the protected constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlenia.PizzaImageView;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final FloatingActionButton fab;

    public final LinearLayout bottomLayout;

    public final PizzaImageView leftImage;

    public final PizzaImageView rightImage;

    /**
     * The first three parameters go straight to ViewDataBinding; the view references are stored
     * once and are never reassigned.
     */
    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FloatingActionButton fab, LinearLayout bottomLayout, PizzaImageView leftImage, PizzaImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.bottomLayout = bottomLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
