/*
 * Abstract data-binding holder for a list screen layout that exposes its recycler view, progress
 * bar, step view and title text as public final fields. The three-argument inflate passes the
 * library's default binding component to the four-argument inflate. That overload inflates the
 * layout resource through inflateInternal and casts the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaStepView;

public abstract class BogoTorveTiaListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PizzaStepView stepView;

    @NonNull
    public final TextView titleText;

    /**
     * Subclasses pass in the views they located in the inflated tree. _localFieldCount is the
     * number of observable fields the subclass tracks and is forwarded unchanged to
     * ViewDataBinding.
     */
    protected BogoTorveTiaListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ProgressBar progressBar, PizzaStepView stepView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.stepView = stepView;
        this.titleText = titleText;
    }

    public static BogoTorveTiaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BogoTorveTiaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding created for this layout is a subtype of this class;
        // otherwise Java throws ClassCastException here.
        return (BogoTorveTiaListBinding)inflateInternal(inflater, R.layout.fragment_bogo_pizza_filter_list, root, attachToRoot, component);
    }

}
