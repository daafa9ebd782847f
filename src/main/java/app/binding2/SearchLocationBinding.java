/*
 * Stores the views a concrete subclass passes in as public final fields and adds no binding logic
 * of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlenia.PizzaSearchView;

/**
 * <p>Layout binding class with a search view, a progress bar and a list. </p>
 *
 * @see  androidx.databinding.ViewDataBinding
 */
public abstract class SearchLocationBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final PizzaSearchView searchView;

	/**
	 * Subclasses hand over the views they found in this order; the base constructor runs first
	 * with the subclass's count of observed local fields.
	 */
	protected SearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
		ConstraintLayout rootLayout,
		ProgressBar progressBar,
		RecyclerView recyclerView,
		PizzaSearchView searchView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.searchView = searchView;
	}
}
