package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaEditText;
import com.lanlenia.android.rating.entity.SurveyForm;

/**
 * Layout binding class for survey form content.
 *
 * @see  androidx.databinding.ViewDataBinding
 * @see  androidx.databinding.DataBindingUtil
 */
public abstract class RatingDialogBinding extends ViewDataBinding {

	@NonNull
	public final PizzaEditText commentEditText;

	@NonNull
	public final AppCompatRatingBar ratingBar;

	@NonNull
	public final TextView submitText;

	/**
	 * Kept for subclasses. It stays null until setSurveyForm stores a value, and the setter also
	 * accepts null.
	 */
	@Nullable
	protected SurveyForm surveyForm;

	/**
	 * The three views are stored exactly as the subclass passes them. _localFieldCount goes
	 * unchanged to ViewDataBinding.
	 */
	protected RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
		PizzaEditText commentEditText,
		AppCompatRatingBar ratingBar,
		TextView submitText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.commentEditText = commentEditText;
		this.ratingBar = ratingBar;
		this.submitText = submitText;
	}

	/**
	 * Sets the survey form data model for this binding.
	 *
	 * @param  surveyForm  The survey form to set.
	 */
	public abstract void setSurveyForm(@Nullable SurveyForm surveyForm);

	/**
	 * Inflate this binding class with the given layout inflater.
	 *
	 * @param  layoutInflater  The layout inflater.
	 * @param  viewGroup  The parent view group.
	 * @param  attachToParent  Whether to attach to the given view group.
	 *
	 * @return  New instance of this class.
	 */
	@NonNull
	public static RatingDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
		@Nullable ViewGroup viewGroup,
		boolean attachToParent) {
		// Uses the default binding component from DataBindingUtil.
		return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate this binding class with the given layout inflater and binding component.
	 *
	 * @param  layoutInflater  The layout inflater.
	 * @param  viewGroup  The parent view group.
	 * @param  attachToParent  Whether to attach to the given view group.
	 * @param  component  The binding component.
	 *
	 * @return  New instance of this class.
	 */
	@Deprecated
	@NonNull
	public static RatingDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
		@Nullable ViewGroup viewGroup,
		boolean attachToParent,
		@Nullable Object component) {
		// viewGroup is passed through whatever attachToParent is. When the flag is false,
		// LayoutInflater uses the group only for the root's layout params and does not attach the
		// root.
		return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_fragment_rating, viewGroup, attachToParent, component);
	}
}
