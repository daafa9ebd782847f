/*
 * Declares the typed views of the fragment_pizza_list_container layout: a linear root with a
 * progress bar, step view, list and two texts. It also holds a pizza-list view model. Inflation
 * runs through ViewDataBinding.inflateInternal with that layout id, and the short overload passes
 * the default binding component. getViewModel reads the model field back, while storing the model
 * and refreshing the views are left to the subclass's setViewModel.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaStepView;
import com.lanlenia.android.pizza.pizzalist.PizzaListViewModel;

public abstract class PizzaListContainerBinding extends ViewDataBinding {
	@NonNull
    public final LinearLayout rootLayout;
	@NonNull
    public final ProgressBar progressBar;
	@NonNull
    public final PizzaStepView stepView;
	@NonNull
    public final RecyclerView recyclerView;
	@NonNull
    public final TextView titleText;
	@NonNull
    public final TextView subtitleText;
    /**
     * Nothing in this class assigns it, so getViewModel returns null until subclass code does.
     */
    protected PizzaListViewModel viewModel;
	protected PizzaListContainerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull LinearLayout rootLayout
        , @NonNull ProgressBar progressBar
        , @NonNull PizzaStepView stepView
        , @NonNull RecyclerView recyclerView
        , @NonNull TextView titleText
        , @NonNull TextView subtitleText
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.stepView = stepView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
	@NonNull
    public static PizzaListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	@Deprecated
	@NonNull
    public static PizzaListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot goes to the library, so with true the inflated view is added to root.
        return ViewDataBinding.<PizzaListContainerBinding>inflateInternal(inflater, R.layout.fragment_pizza_list_container, root, attachToRoot, component);
    }
	/**
	 * Returns the field as stored, which may be null.
	 */
	public PizzaListViewModel getViewModel() {
		return this.viewModel;
	}
	public abstract void setViewModel(@Nullable PizzaListViewModel viewModel);
}
