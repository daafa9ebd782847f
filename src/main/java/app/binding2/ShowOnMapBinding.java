package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

/**
 * Layout binding class for the show on map fragment.
 *
 * @see  androidx.databinding.ViewDataBinding
 * @see  androidx.databinding.DataBindingUtil
 */
public abstract class ShowOnMapBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout container;

	/**
	 * mapOverlay is the binding of an included layout, not a plain view.
	 */
	@NonNull
	public final SummaryBinding mapOverlay;

	@NonNull
	public final ProgressBar progressBar;

	/**
	 * The subclass supplies the views, and they are stored unchanged. _localFieldCount goes
	 * straight to ViewDataBinding.
	 */
	protected ShowOnMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
		FrameLayout container,
		SummaryBinding mapOverlay,
		ProgressBar progressBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.mapOverlay = mapOverlay;
		this.progressBar = progressBar;
	}

	/**
	 * Inflate this binding class with the given layout inflater.
	 *
	 * @param  layoutInflater  The layout inflater.
	 * @param  viewGroup  The parent view group.
	 * @param  attachToViewGroup  Whether to attach to the given view group.
	 *
	 * @return  New instance of this class.
	 */
	@NonNull
	public static ShowOnMapBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
		boolean attachToViewGroup) {
		// Uses the default binding component from DataBindingUtil.
		return inflate(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate this binding class with the given layout inflater and binding component.
	 *
	 * @param  layoutInflater  The layout inflater.
	 * @param  viewGroup  The parent view group.
	 * @param  attachToViewGroup  Whether to attach to the given view group.
	 * @param  component  The binding component.
	 *
	 * @return  New instance of this class.
	 */
	@Deprecated
	@NonNull
	public static ShowOnMapBinding inflate(@NonNull LayoutInflater layoutInflater,
		@Nullable ViewGroup viewGroup,
		boolean attachToViewGroup,
		@Nullable Object component) {
		// viewGroup is passed through even when attachToViewGroup is false. In that case
		// LayoutInflater uses the group only for the root's layout params and does not attach the
		// root.
		return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_show_on_map, viewGroup, attachToViewGroup, component);
	}
}
