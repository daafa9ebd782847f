/*
 * Holds final references to the views of a ConstraintLayout-based dialog layout: one action
 * button, three ImageView icons, one image view, four text views, two constraint layouts and a
 * guideline. Only a subclass can construct it, passing each view to the protected constructor,
 * which stores them as given. This class has no inflate or bind method of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * A Guideline draws nothing; other views in the ConstraintLayout are positioned against it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final PizzaImageView pizzaImage;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * _localFieldCount goes to the base class as the number of observable fields to watch. The views
   * are stored without null checks, in the order they are passed.
   */
  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout contentLayout, ConstraintLayout parentLayout,
      Guideline guideline, ImageView closeIcon, ImageView dialogIcon, PizzaImageView pizzaImage,
      ImageView secondaryIcon, TextView titleText, TextView messageText, TextView subtitleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.parentLayout = parentLayout;
    this.guideline = guideline;
    this.closeIcon = closeIcon;
    this.dialogIcon = dialogIcon;
    this.pizzaImage = pizzaImage;
    this.secondaryIcon = secondaryIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
