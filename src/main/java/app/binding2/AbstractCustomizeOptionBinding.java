/*
 * Holds final references to the views of one data-bound layout (a pizza image, five text views,
 * two image views, three linear layouts and a constraint layout), so callers reach them without
 * lookups. A subclass must pass every view to the protected constructor. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding, then stores each view
 * once.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

public abstract class AbstractCustomizeOptionBinding extends ViewDataBinding {
  public final PizzaImageView pizzaImage;

  public final TextView textOne;

  public final TextView textTwo;

  public final AppCompatImageView icon;

  public final ImageView imageView;

  public final LinearLayout layoutOne;

  public final LinearLayout layoutTwo;

  public final LinearLayout layoutThree;

  public final TextView textThree;

  public final ConstraintLayout rootLayout;

  public final TextView textFour;

  public final TextView textFive;

  protected AbstractCustomizeOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PizzaImageView pizzaImage, TextView textOne, TextView textTwo,
      AppCompatImageView icon, ImageView imageView, LinearLayout layoutOne, LinearLayout layoutTwo,
      LinearLayout layoutThree, TextView textThree, ConstraintLayout rootLayout, TextView textFour,
      TextView textFive) {
    // The superclass is set up before any view is stored, and the local field count it receives
    // sizes its slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.pizzaImage = pizzaImage;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.icon = icon;
    this.imageView = imageView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.textThree = textThree;
    this.rootLayout = rootLayout;
    this.textFour = textFour;
    this.textFive = textFive;
  }
}
