/*
 * Abstract data binding for the order driver layout. It keeps the layout's views as final public
 * fields and holds an OrderDriver set through the abstract setOrderDriver. The getters below give
 * screen-specific names to those fields, and several names share one view. For example,
 * getOrderDateText, getOrderingTimeText and getScheduleTimeText all return textNine, so a change
 * made to that view shows under every one of those names.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaWebView;
import com.lanlenia.android.common.entity.OrderDriver;

public abstract class OrderDriverBinding extends ViewDataBinding {
  /**
   * Starts null and is protected so that a subclass can assign it.
   */
  protected OrderDriver mOrderDriver;

  public final Button button;

  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  public final TextView textTen;

  public final TextView textEleven;

  public final TextView textTwelve;

  public final TextView textThirteen;

  public final TextView textFourteen;

  public final TextView textFifteen;

  public final TextView textSixteen;

  public final View viewOne;

  public final View viewTwo;

  public final View viewThree;

  public final View viewFour;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  public final ConstraintLayout rootLayout;

  public final PizzaWebView webView;

  public final ImageView imageFour;

  /**
   * Arguments are matched to fields by name, not by position. The long parameter list must be kept
   * in step with the subclass call that supplies it.
   */
  protected OrderDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button button, TextView textOne, TextView textTwo,
      TextView textThree, View viewOne, View viewTwo, View viewThree, View viewFour,
      TextView textFour, ImageView imageOne, TextView textFive, ConstraintLayout layoutOne,
      ImageView imageTwo, ConstraintLayout layoutTwo, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, PizzaWebView webView, TextView textTen,
      TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen,
      TextView textFifteen, ImageView imageThree, ImageView imageFour, TextView textSixteen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.button = button;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.textFour = textFour;
    this.imageOne = imageOne;
    this.textFive = textFive;
    this.layoutOne = layoutOne;
    this.imageTwo = imageTwo;
    this.layoutTwo = layoutTwo;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.webView = webView;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.textSixteen = textSixteen;
  }

  public abstract void setOrderDriver(OrderDriver orderDriver);

  // The order status and tracker screens read these views under the following names.
  public TextView getOrderDateText() {
    return textNine;
  }

  public TextView getOrderingTimeText() {
    return textNine;
  }

  /**
   * getItemsWebView and getOrderItemsWebView hand back the same webView instance.
   */
  public PizzaWebView getItemsWebView() {
    return webView;
  }

  public PizzaWebView getOrderItemsWebView() {
    return webView;
  }

  /**
   * getTrackerButton and getStoreMapButton return the same button. A View holds one
   * OnClickListener, so a listener set through one getter replaces any set through the other.
   */
  public Button getTrackerButton() {
    return button;
  }

  public Button getStoreMapButton() {
    return button;
  }

  /**
   * The driver tracker control is the ImageView imageTwo, not the button field.
   */
  public ImageView getDriverTrackerButton() {
    return imageTwo;
  }

  /**
   * The finding-driver section and the driver section are separate containers: layoutTwo and
   * layoutOne.
   */
  public ConstraintLayout getFindingDriverSection() {
    return layoutTwo;
  }

  public ConstraintLayout getDriverSection() {
    return layoutOne;
  }

  public TextView getStoreAddressText() {
    return textFour;
  }

  /**
   * Price, delivery fee and location map to textTwelve, textSix and textEight, while
   * getStoreAddressText above maps to textFour.
   */
  public TextView getPriceText() {
    return textTwelve;
  }

  public TextView getDeliveryFeeText() {
    return textSix;
  }

  public TextView getLocationText() {
    return textEight;
  }

  public TextView getScheduleTimeText() {
    return textNine;
  }
}
