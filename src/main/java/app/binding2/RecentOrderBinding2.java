/*
 * Declares the views of the fragment_recent_order layout: a progress bar, a recycler view, and an
 * included section exposed through its own SectionBinding. It inflates that layout through
 * ViewDataBinding.inflateInternal, and the short inflate overload only fills in the default
 * binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecentOrderBinding2 extends ViewDataBinding {
	/**
	 * This field holds the included layout's binding, not a view; its own fields reach the views
	 * inside the include.
	 */
	@NonNull
    public final SectionBinding includedBinding;
	@NonNull
    public final ProgressBar progressBar;
	@NonNull
    public final RecyclerView recyclerView;
	protected RecentOrderBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull SectionBinding includedBinding
        , @NonNull ProgressBar progressBar
        , @NonNull RecyclerView recyclerView
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
	@NonNull
    public static RecentOrderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	@Deprecated
	@NonNull
    public static RecentOrderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library creates for fragment_recent_order, typed as this class.
        return ViewDataBinding.<RecentOrderBinding2>inflateInternal(inflater, com.minor.pizzacompany.R.layout.fragment_recent_order, root, attachToRoot, component);
    }
}
