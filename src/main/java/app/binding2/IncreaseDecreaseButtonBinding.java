/*
 * Declares the views of the increase/decrease button layout as final fields for concrete binding
 * subclasses, and offers inflate helpers for that layout. The three-argument inflate supplies the
 * default binding component to the four-argument one. That overload asks
 * ViewDataBinding.inflateInternal to inflate layout_increase_decrease_button and casts the result
 * to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class IncreaseDecreaseButtonBinding extends ViewDataBinding
{
    public final ConstraintLayout buttonContainer;
    public final TextView decreaseText;
    public final TextView increaseText;
    public final TextView plusButton;
    public final TextView valueText;
    protected IncreaseDecreaseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText, ConstraintLayout buttonContainer, TextView decreaseText, TextView increaseText, TextView plusButton)
    {
        // Only the local field count and the views are stored; this class registers no observable
        // fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
        this.buttonContainer = buttonContainer;
        this.decreaseText = decreaseText;
        this.increaseText = increaseText;
        this.plusButton = plusButton;
    }
    public static IncreaseDecreaseButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncreaseDecreaseButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
    {
        // The cast assumes the binding created for layout_increase_decrease_button extends this
        // class; any other type throws ClassCastException.
        return (IncreaseDecreaseButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_increase_decrease_button, root, attachToRoot, component);
    }
}
