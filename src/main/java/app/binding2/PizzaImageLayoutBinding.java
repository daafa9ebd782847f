/*
 * Abstract data-binding base holding a title TextView, a PizzaImageView and a ConstraintLayout. It
 * has no inflate methods, so instances come only through a subclass's constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

public abstract class PizzaImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final PizzaImageView pizzaImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores the three views after the base constructor records the component, root and
   * observed-field count.
   */
  protected PizzaImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, PizzaImageView pizzaImage, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.pizzaImage = pizzaImage;
    this.rootLayout = rootLayout;
  }
}
