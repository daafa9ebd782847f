/*
 * Abstract data-binding holder for the fragment_pizza_option_topping layout: it keeps the progress
 * bar, topping list and step view as final fields. The static inflate methods build the concrete
 * instance through ViewDataBinding.inflateInternal, which returns the binding mapped to that
 * layout id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaStepView;

public abstract class CalnoRixToppingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView rvCalnoRixTopping;
    public final PizzaStepView stepView;
    /**
     * stepView comes before rvCalnoRixTopping here, unlike the field order, so subclasses pass the views
     * in parameter order.
     */
    protected CalnoRixToppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, PizzaStepView stepView, RecyclerView rvCalnoRixTopping) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.stepView = stepView;
        this.rvCalnoRixTopping = rvCalnoRixTopping;
    }
    /**
     * Passes DataBindingUtil's default component, so callers without a custom component can
     * inflate with just the inflater, parent and attach flag.
     */
    public static CalnoRixToppingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CalnoRixToppingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning a binding mapped to
        // fragment_pizza_option_topping. With attachToRoot true the inflated view is added to
        // root; with false, root only supplies layout params.
        return (CalnoRixToppingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pizza_option_topping, root, attachToRoot, component);
    }
}
