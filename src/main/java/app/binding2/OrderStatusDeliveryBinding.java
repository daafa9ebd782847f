/*
 * Declares the views and variables of the delivery order-status layout for data binding, leaving
 * the variable setters to a concrete subclass. The two static inflate methods build an instance by
 * inflating R.layout.fragment_order_status_delivery. The getters at the end expose two views under
 * other names and return the stored status and driver.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.minor.pizzacompany.R;
import com.lanlenia.StepProgressBar;
import com.lanlenia.android.common.entity.OrderDriver;

public abstract class OrderStatusDeliveryBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a view; getBottomSheetInclude returns it.
   */
  public final OrderDriverBinding topBar;

  public final FrameLayout contentContainer;

  public final Button confirmButton;

  public final TextView orderIdText;

  public final TextView driverNameText;

  public final TextView driverPhoneText;

  public final TextView etaText;

  public final TextView addressText;

  public final TextView statusText;

  public final LottieAnimationView loadingAnimation;

  public final TextView priceText;

  public final StepProgressBar stepProgressBar;

  public final TextView footerText;

  /**
   * status and driver are read by getStatus and getDriver; setStatus and setDriver are abstract
   * here, so writing them is left to the subclass.
   */
  protected String status;

  protected OrderDriver driver;

  /**
   * Protected so that instances come from the inflate methods or a subclass; _localFieldCount is
   * passed straight on to ViewDataBinding.
   */
  protected OrderStatusDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderDriverBinding topBar, FrameLayout contentContainer, Button confirmButton,
      TextView orderIdText, TextView driverNameText, TextView driverPhoneText, TextView etaText,
      TextView addressText, TextView statusText, LottieAnimationView loadingAnimation,
      TextView priceText, StepProgressBar stepProgressBar, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.contentContainer = contentContainer;
    this.confirmButton = confirmButton;
    this.orderIdText = orderIdText;
    this.driverNameText = driverNameText;
    this.driverPhoneText = driverPhoneText;
    this.etaText = etaText;
    this.addressText = addressText;
    this.statusText = statusText;
    this.loadingAnimation = loadingAnimation;
    this.priceText = priceText;
    this.stepProgressBar = stepProgressBar;
    this.footerText = footerText;
  }

  public abstract void setStatus(String status);

  public abstract void setDriver(OrderDriver driver);

  /**
   * Uses DataBindingUtil's default binding component, so callers need not supply one.
   */
  public static OrderStatusDeliveryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderStatusDeliveryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<OrderStatusDeliveryBinding>inflateInternal(inflater, R.layout.fragment_order_status_delivery, root, attachToRoot, component);
  }

  // The delivery status screen reads these views and variables under the following names.
  public OrderDriverBinding getBottomSheetInclude() {
    return topBar;
  }

  public FrameLayout getBottomSheetLayout() {
    return contentContainer;
  }

  public String getStatus() {
    return status;
  }

  public OrderDriver getDriver() {
    return driver;
  }
}
