/*
 * Declares the data binding base for the fragment_dining_detail layout: its text views, radio
 * groups and buttons, containers, spinners, dividers and a Group, plus a DiningDetailViewModel
 * variable. The constructor only stores views that a concrete subclass has already resolved.
 * setViewModel is left abstract for that subclass. inflate goes through
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding created for
 * it, cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.diningdetail.DiningDetailViewModel;

public abstract class FragmentDiningDetailBinding extends ViewDataBinding {
  /**
   * Holds the view model for the subclass to read when it binds. This class never assigns it
   * itself.
   */
  protected DiningDetailViewModel viewModel;

  public final TextView firstText;

  public final RadioGroup optionGroup;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final ConstraintLayout optionsContainer;

  public final RadioGroup secondOptionGroup;

  public final RadioButton firstOptionButton;

  public final RadioButton secondOptionButton;

  public final TextView sixthText;

  public final RadioButton thirdOptionButton;

  public final TextView seventhText;

  public final TextView eighthText;

  public final ConstraintLayout secondOptionsContainer;

  public final RadioButton fourthOptionButton;

  public final TextView ninthText;

  public final TextView tenthText;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all of its referenced
   * views together.
   */
  public final Group sectionGroup;

  public final AppCompatSpinner leftSpinner;

  public final AppCompatSpinner rightSpinner;

  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final View spacerView;

  protected FragmentDiningDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, RadioGroup optionGroup, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, ConstraintLayout optionsContainer,
      RadioGroup secondOptionGroup, RadioButton firstOptionButton, RadioButton secondOptionButton,
      TextView sixthText, RadioButton thirdOptionButton, TextView seventhText, TextView eighthText,
      ConstraintLayout secondOptionsContainer, RadioButton fourthOptionButton, TextView ninthText,
      TextView tenthText, Group sectionGroup, AppCompatSpinner leftSpinner,
      AppCompatSpinner rightSpinner, View topDivider, View middleDivider, View bottomDivider,
      View spacerView) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields, that is, how many
    // observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.optionGroup = optionGroup;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.optionsContainer = optionsContainer;
    this.secondOptionGroup = secondOptionGroup;
    this.firstOptionButton = firstOptionButton;
    this.secondOptionButton = secondOptionButton;
    this.sixthText = sixthText;
    this.thirdOptionButton = thirdOptionButton;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.secondOptionsContainer = secondOptionsContainer;
    this.fourthOptionButton = fourthOptionButton;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.sectionGroup = sectionGroup;
    this.leftSpinner = leftSpinner;
    this.rightSpinner = rightSpinner;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.spacerView = spacerView;
  }

  /**
   * Abstract so that the concrete binding decides how storing the view model marks its bindings
   * dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DiningDetailViewModel viewModel);

  @NonNull
  public static FragmentDiningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with the process-wide default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, parent, attachToParent,
    DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to parent only when attachToParent is
    // true, and returns the binding made for that layout id. The cast assumes that binding extends
    // this class.
    return (FragmentDiningDetailBinding) ViewDataBinding.inflateInternal(inflater, com.minor.pizzacompany.R.layout.fragment_dining_detail, parent, attachToParent, component);
  }
}
