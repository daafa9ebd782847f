package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.loyalty_program.ui.registration.LoyaltyProgramRegistrationViewModel;

/**
 * Layout binding class for loyalty program registration fragment.
 *
 * @see  androidx.databinding.ViewDataBinding
 * @see  androidx.databinding.DataBindingUtil
 */
public abstract class LoyaltyProgramRegistrationBinding extends ViewDataBinding {

	@NonNull
	public final Button submitButton;

	@NonNull
	public final EditText inputEditText;

	@NonNull
	public final FrameLayout contentLayout;

	@NonNull
	public final PizzaImageView logoImage;

	@NonNull
	public final RelativeLayout headerLayout;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView titleTextView;

	@NonNull
	public final TextView subtitleTextView;

	@NonNull
	public final TextView descriptionTextView;

	@NonNull
	public final TextView termsTextView;

	@NonNull
	public final TextView footerTextView;

	/**
	 * Kept for subclasses. It stays null until setViewModel stores a value, and setViewModel also
	 * accepts null.
	 */
	@Nullable
	protected LoyaltyProgramRegistrationViewModel viewModel;

	/**
	 * The views are stored exactly as the subclass passes them, with no null checks here.
	 * _localFieldCount goes unchanged to the ViewDataBinding constructor.
	 */
	protected LoyaltyProgramRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
		Button submitButton,
		EditText inputEditText,
		FrameLayout contentLayout,
		PizzaImageView logoImage,
		RelativeLayout headerLayout,
		Toolbar toolbar,
		TextView titleTextView,
		TextView subtitleTextView,
		TextView descriptionTextView,
		TextView termsTextView,
		TextView footerTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.submitButton = submitButton;
		this.inputEditText = inputEditText;
		this.contentLayout = contentLayout;
		this.logoImage = logoImage;
		this.headerLayout = headerLayout;
		this.toolbar = toolbar;
		this.titleTextView = titleTextView;
		this.subtitleTextView = subtitleTextView;
		this.descriptionTextView = descriptionTextView;
		this.termsTextView = termsTextView;
		this.footerTextView = footerTextView;
	}

	/**
	 * Sets the view model for this fragment.
	 *
	 * @param  viewModel  The view model to set.
	 */
	public abstract void setViewModel(@Nullable LoyaltyProgramRegistrationViewModel viewModel);

	/**
	 * Inflate this binding class with the given layout inflater.
	 *
	 * @param  layoutInflater  The layout inflater.
	 *
	 * @return  New instance of this class.
	 */
	@NonNull
	public static LoyaltyProgramRegistrationBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Uses the default binding component from DataBindingUtil.
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate this binding class with the given layout inflater and binding component.
	 *
	 * @param  layoutInflater  The layout inflater.
	 * @param  component  The binding component.
	 *
	 * @return  New instance of this class.
	 */
	@Deprecated
	@NonNull
	public static LoyaltyProgramRegistrationBinding inflate(@NonNull LayoutInflater layoutInflater,
		@Nullable Object component) {
		// Inflates with a null parent and attach set to false. The root is therefore unattached,
		// and its layout params from the XML are not applied until the caller adds it to a
		// container.
		return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_loyalty_program_registration, null, false, component);
	}
}
