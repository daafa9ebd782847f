/*
 * Plain holder for a card row's container, title, subtitle and footer texts and its left and right
 * images. It declares no variables and no inflate helper, so instances come only from a concrete
 * subclass built over a view that is already inflated.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PizzaImageView leftImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PizzaImageView rightImage;

  @NonNull
  public final TextView footerText;

  /**
   * The arguments are stored in declaration order, and the first three go straight to
   * ViewDataBinding.
   */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, TextView titleText, PizzaImageView leftImage, TextView subtitleText,
      PizzaImageView rightImage, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.titleText = titleText;
    this.leftImage = leftImage;
    this.subtitleText = subtitleText;
    this.rightImage = rightImage;
    this.footerText = footerText;
  }
}
