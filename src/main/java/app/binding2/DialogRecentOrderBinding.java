/*
 * Abstract data-binding base for the recent-order dialog layout, exposing an image view, a
 * progress bar and a nested DialogHeaderBinding. Both static inflate methods end in
 * ViewDataBinding.inflateInternal, which inflates R.layout.dialog_fragment_recent_order and
 * returns the binding cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public abstract class DialogRecentOrderBinding extends ViewDataBinding {
    public final PizzaImageView imageView;

    public final ProgressBar progressBar;

    /**
     * A nested binding object rather than a View; reach its views through its own fields.
     */
    public final DialogHeaderBinding contentBinding;

    protected DialogRecentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, PizzaImageView imageView, ProgressBar progressBar, DialogHeaderBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.contentBinding = contentBinding;
    }

    /**
     * Uses DataBindingUtil's global default component, which is null unless the app registers one.
     */
    public static DialogRecentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRecentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the binding produced for the layout is not of
        // this type.
        return (DialogRecentOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_recent_order, root, attachToRoot, component);
    }
}
