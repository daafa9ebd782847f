/*
 * Abstract data-binding holder for the R.layout.fragment_pizza_option_hnh layout. It keeps one
 * final reference per view or nested binding, and the protected constructor fills each of them
 * once. The static inflate methods build the view tree and return it as this type. The
 * three-argument inflate adds the default binding component and hands off to the four-argument
 * form. That form asks ViewDataBinding.inflateInternal to inflate the layout and create the
 * concrete binding. Callers read the public fields directly, and none of them is reassigned after
 * construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.PizzaNumberPicker;
import com.lanlenia.PizzaStepView;

public abstract class CalnoRixBinding2 extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is a nested binding for an included layout, not a plain view, so the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final ButtonListBinding summaryInclude;

  /**
   * This is also a nested binding for an include; read its views through its fields.
   */
  @NonNull
  public final ListContainerBinding footerInclude;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final PizzaImageView productImage;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout toolbarRow;

  @NonNull
  public final PizzaImageView closeImage;

  @NonNull
  public final PizzaStepView stepView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PizzaNumberPicker quantityPicker;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button addButton;

  @NonNull
  public final PizzaImageView thumbnailImage;

  @NonNull
  public final LinearLayout crustLayout;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is a nested binding for an included layout, so its child views are reached through its
   * fields.
   */
  @NonNull
  public final RecyclerTextBaseBinding extrasInclude;

  @NonNull
  public final OptionsListBinding notesInclude;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final View bottomSpacer;

  /**
   * Takes every view in the same order as the fields are declared. The first three arguments go to
   * ViewDataBinding, where _localFieldCount gives the number of observable fields the binding
   * tracks.
   */
  protected CalnoRixBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, LinearLayout headerLayout, View dividerTop, View dividerBottom,
      LinearLayout contentLayout, ButtonListBinding summaryInclude, ListContainerBinding footerInclude,
      Button checkoutButton, PizzaImageView productImage, LinearLayout optionsLayout,
      ProgressBar loadingProgress, TextView titleText, TextView subtitleText, RelativeLayout toolbarRow,
      PizzaImageView closeImage, PizzaStepView stepView, ConstraintLayout rootLayout,
      PizzaNumberPicker quantityPicker, LinearLayout sizeLayout, TextView priceText, Button addButton,
      PizzaImageView thumbnailImage, LinearLayout crustLayout, ProgressBar spinner, TextView caloriesText,
      TextView descriptionText, NestedScrollView scrollView, RecyclerTextBaseBinding extrasInclude,
      OptionsListBinding notesInclude, Button saveButton, View bottomSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.headerLayout = headerLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.contentLayout = contentLayout;
    this.summaryInclude = summaryInclude;
    this.footerInclude = footerInclude;
    this.checkoutButton = checkoutButton;
    this.productImage = productImage;
    this.optionsLayout = optionsLayout;
    this.loadingProgress = loadingProgress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbarRow = toolbarRow;
    this.closeImage = closeImage;
    this.stepView = stepView;
    this.rootLayout = rootLayout;
    this.quantityPicker = quantityPicker;
    this.sizeLayout = sizeLayout;
    this.priceText = priceText;
    this.addButton = addButton;
    this.thumbnailImage = thumbnailImage;
    this.crustLayout = crustLayout;
    this.spinner = spinner;
    this.caloriesText = caloriesText;
    this.descriptionText = descriptionText;
    this.scrollView = scrollView;
    this.extrasInclude = extrasInclude;
    this.notesInclude = notesInclude;
    this.saveButton = saveButton;
    this.bottomSpacer = bottomSpacer;
  }

  @NonNull
  public static CalnoRixBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set through DataBindingUtil, which may be
    // null, so callers that never set one still get a binding.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload serves callers that pass an explicit component; the other inflate overload also
   * ends up here.
   */
  @Deprecated
  @NonNull
  public static CalnoRixBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. The cast throws
    // ClassCastException if the binding made for this layout is not a subclass of this type.
    return (CalnoRixBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pizza_option_hnh, root, attachToRoot, component);
  }
}
