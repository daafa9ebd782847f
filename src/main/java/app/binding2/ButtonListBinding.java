/*
 * Declares typed view fields for concrete subclasses and adds no behaviour beyond storing the
 * views it is handed.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>Layout binding class with two buttons and two lists. </p>
 *
 * @see  androidx.databinding.ViewDataBinding
 * @see  androidx.databinding.DataBindingUtil
 */
public abstract class ButtonListBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final Button firstButton;

	@NonNull
	public final RecyclerView firstList;

	@NonNull
	public final Button secondButton;

	@NonNull
	public final TextView titleTextView;

	@NonNull
	public final RecyclerView secondList;

	/**
	 * Subclasses pass the views they located in this parameter order; the two RecyclerView
	 * arguments share a type, as do the two Buttons, so a swapped pair would still compile.
	 */
	protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
		LinearLayout container,
		Button firstButton,
		RecyclerView firstList,
		Button secondButton,
		TextView titleTextView,
		RecyclerView secondList) {
		// The base constructor must run first; it receives the number of observed local fields the
		// subclass tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.firstButton = firstButton;
		this.firstList = firstList;
		this.secondButton = secondButton;
		this.titleTextView = titleTextView;
		this.secondList = secondList;
	}
}
