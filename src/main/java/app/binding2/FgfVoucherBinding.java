/*
 * Abstract data-binding holder for a voucher screen with a bar code, an input field, a submit
 * button, header and footer layouts and several labels, values and dividers, plus a view model
 * variable. The protected constructor forwards component, root and observed-field count to
 * ViewDataBinding and stores every view in a public final field. The short inflate overload
 * supplies the default binding component and defers to the long one, which inflates the voucher
 * layout through inflateInternal. The view model sits in a protected field that getViewModel
 * reads, while setViewModel is left abstract.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaButton;
import com.lanlenia.PizzaEditText;
import com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherViewModel;
import com.lanlenia.android.common.ui.BarCodeView;

public abstract class FgfVoucherBinding extends ViewDataBinding {
  @NonNull
  public final BarCodeView barCodeView;

  @NonNull
  public final PizzaButton submitButton;

  @NonNull
  public final PizzaEditText inputField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Null until something assigns it; getViewModel returns it unchanged, so callers must allow for
   * null.
   */
  protected FgfVoucherViewModel viewModel;

  /**
   * Views are taken by position; the five View dividers share one type, as do the TextView
   * arguments, so a swapped argument compiles unnoticed.
   */
  protected FgfVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarCodeView barCodeView, PizzaButton submitButton, PizzaEditText inputField,
      TextView titleText, View dividerOne, View dividerTwo, View dividerThree, View dividerFour,
      View dividerFive, TextView labelOne, TextView labelTwo, ConstraintLayout headerLayout,
      TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour,
      ConstraintLayout footerLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCodeView = barCodeView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.titleText = titleText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.headerLayout = headerLayout;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @NonNull
  public static FgfVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component DataBindingUtil holds as its default, which
    // can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgfVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the result is returned
    // typed as this class.
    return ViewDataBinding.<FgfVoucherBinding>inflateInternal(inflater, com.minor.pizzacompany.R.layout.fragment_fgf_voucher, root, attachToRoot, component);
  }

  @Nullable
  public FgfVoucherViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable FgfVoucherViewModel viewModel);
}
