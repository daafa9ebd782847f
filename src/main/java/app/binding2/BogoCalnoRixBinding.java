/*
 * Holds typed references to the views of the fragment_bogo_pizza_option layout and inflates that
 * layout through the data-binding library. Only a subclass can call the protected constructor,
 * which stores each view it receives in a final field. Four of the fields hold other binding
 * objects rather than views, so their widgets are reached through those objects' own fields.
 * Callers use inflate, which picks the default binding component and passes it to inflateInternal.
 * inflateInternal asks ViewDataBinding to inflate the layout and returns the binding the library
 * builds for it, cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.PizzaStepView;

public abstract class BogoCalnoRixBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FloatingActionButton fabAction;

  @NonNull
  public final Button customizeButton;

  /**
   * A nested binding object, not a View; its widgets are reached through its own fields.
   */
  @NonNull
  public final ListWithButtonBinding customizeIngredientsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ListContainerBinding priceSummary;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PizzaStepView stepView;

  @NonNull
  public final PizzaImageView pizzaImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerTextBaseBinding promoBanner;

  @NonNull
  public final OptionsListBinding selectSizeLayout;

  @NonNull
  public final View divider;

  protected BogoCalnoRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, FloatingActionButton fabAction, Button customizeButton,
      ListWithButtonBinding customizeIngredientsLayout, LinearLayout footerLayout, ListContainerBinding priceSummary,
      TextView titleText, PizzaStepView stepView, PizzaImageView pizzaImage, TextView nameText,
      TextView descText, RelativeLayout headerLayout, TextView priceText, NestedScrollView scrollView,
      Button addButton, RecyclerTextBaseBinding promoBanner, OptionsListBinding selectSizeLayout,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.fabAction = fabAction;
    this.customizeButton = customizeButton;
    this.customizeIngredientsLayout = customizeIngredientsLayout;
    this.footerLayout = footerLayout;
    this.priceSummary = priceSummary;
    this.titleText = titleText;
    this.stepView = stepView;
    this.pizzaImage = pizzaImage;
    this.nameText = nameText;
    this.descText = descText;
    this.headerLayout = headerLayout;
    this.priceText = priceText;
    this.scrollView = scrollView;
    this.addButton = addButton;
    this.promoBanner = promoBanner;
    this.selectSizeLayout = selectSizeLayout;
    this.divider = divider;
  }

  @NonNull
  public static BogoCalnoRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component was set, and inflateInternal
    // accepts null for the component.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BogoCalnoRixBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true. The returned object is
    // whatever binding the library maps to this layout, so this abstract type is never created
    // directly.
    return ViewDataBinding.inflateInternal(inflater,
      R.layout.fragment_bogo_pizza_option, root, attachToRoot, component);
  }
}
