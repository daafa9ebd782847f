/*
 * Declares the data-binding class for the account fragment layout. Its public final fields hold
 * the views: inputs for first, middle and last name, nickname, email, phone, address and date of
 * birth, icons, save and delete buttons, and the binding of an included layout. The constructor
 * assigns all of them once. Both inflate overloads inflate R.layout.fragment_account through
 * ViewDataBinding.inflateInternal and cast the result; the three-argument form passes
 * DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.DatePickerTextInputEditText;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

/**
 * Abstract, so the inflate methods return whatever instance inflateInternal builds for this
 * layout.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayoutBinding include;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final PizzaTextInputEditText accountEmailEditText;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final TextInputLayout accountPhoneTextInput;

  @NonNull
  public final DatePickerTextInputEditText accountSaveDateOfBirth;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final PizzaTextInputEditText accountTvFirstname;

  @NonNull
  public final PizzaTextInputEditText accountTvLastname;

  @NonNull
  public final PizzaTextInputEditText accountTvMiddlename;

  @NonNull
  public final PizzaTextInputEditText accountTvNickname;

  @NonNull
  public final ImageView clearNicknameIcon;

  @NonNull
  public final TextInputLayout nicknameInputLayout;

  @NonNull
  public final ImageView clearPhoneIcon;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final PizzaTextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final Button deleteButton;

  /**
   * The caller has already located every view; _localFieldCount goes to the base class as the
   * number of observable slots it tracks.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayoutBinding include, LinearLayout accountContainer,
      PizzaTextInputEditText accountEmailEditText, ImageView accountIcon,
      TextInputLayout accountPhoneTextInput, DatePickerTextInputEditText accountSaveDateOfBirth,
      TextView accountTextView, PizzaTextInputEditText accountTvFirstname,
      PizzaTextInputEditText accountTvLastname, PizzaTextInputEditText accountTvMiddlename,
      PizzaTextInputEditText accountTvNickname, ImageView clearNicknameIcon,
      TextInputLayout nicknameInputLayout, ImageView clearPhoneIcon, RelativeLayout phoneContainer,
      Button saveButton, PizzaTextInputEditText addressInput, TextInputLayout addressInputLayout,
      Button deleteButton) {
    // The base constructor must run before the fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.accountContainer = accountContainer;
    this.accountEmailEditText = accountEmailEditText;
    this.accountIcon = accountIcon;
    this.accountPhoneTextInput = accountPhoneTextInput;
    this.accountSaveDateOfBirth = accountSaveDateOfBirth;
    this.accountTextView = accountTextView;
    this.accountTvFirstname = accountTvFirstname;
    this.accountTvLastname = accountTvLastname;
    this.accountTvMiddlename = accountTvMiddlename;
    this.accountTvNickname = accountTvNickname;
    this.clearNicknameIcon = clearNicknameIcon;
    this.nicknameInputLayout = nicknameInputLayout;
    this.clearPhoneIcon = clearPhoneIcon;
    this.phoneContainer = phoneContainer;
    this.saveButton = saveButton;
    this.addressInput = addressInput;
    this.addressInputLayout = addressInputLayout;
    this.deleteButton = deleteButton;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component set on DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; either way the cast throws
    // ClassCastException if the binding created for this layout is not a FragmentAccountBinding.
    return (FragmentAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }
}
