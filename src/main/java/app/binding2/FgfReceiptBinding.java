/*
 * Abstract data-binding holder for the fgf receipt fragment layout, with one image view and one
 * text view. inflate fills in DataBindingUtil's default component and delegates to
 * ViewDataBinding.inflateInternal for fragment_fgf_receipt, casting the result to this type. A
 * subclass constructor sets the view fields once.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

public abstract class FgfReceiptBinding extends ViewDataBinding {

    public final PizzaImageView imageView;

    public final TextView textView;

    protected FgfReceiptBinding(Object bindingComponent, View root, int localFieldCount,
            PizzaImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public static FgfReceiptBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgfReceiptBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object component) {
        // The cast assumes the binding created for fragment_fgf_receipt is a FgfReceiptBinding;
        // any other type throws ClassCastException.
        return (FgfReceiptBinding) ViewDataBinding.inflateInternal(inflater,
                com.minor.pizzacompany.R.layout.fragment_fgf_receipt, parent, attachToParent, component);
    }
}
