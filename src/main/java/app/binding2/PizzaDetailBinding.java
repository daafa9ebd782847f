/*
 * Abstract data-binding holder for a pizza detail layout with a title, a constraint Flow helper,
 * icons, an action button, an image in a frame, and detail labels with dividers. The protected
 * constructor hands component, root and observed-field count to ViewDataBinding and stores each
 * view in a public final field that callers read directly. The class has no variables, inflate
 * methods or state beyond these fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

public abstract class PizzaDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PizzaImageView pizzaImage;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View bottomDivider;

  /**
   * Arguments are matched by position; the two ImageViews, the two LinearLayouts, the TextViews
   * and the plain View dividers can each be swapped without a type error.
   */
  protected PizzaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Flow flowLayout, LinearLayout contentLayout, ImageView firstIcon,
      ImageView secondIcon, Button actionButton, View dividerView, FrameLayout frameLayout,
      PizzaImageView pizzaImage, LinearLayout detailLayout, TextView valueText, TextView labelText,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.flowLayout = flowLayout;
    this.contentLayout = contentLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.actionButton = actionButton;
    this.dividerView = dividerView;
    this.frameLayout = frameLayout;
    this.pizzaImage = pizzaImage;
    this.detailLayout = detailLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.bottomDivider = bottomDivider;
  }
}
