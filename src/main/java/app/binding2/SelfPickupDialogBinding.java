/*
 * Abstract data binding base for the self-pickup dialog layout, holding its two buttons, two
 * images and two texts as final fields. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the concrete binding
 * created for it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class SelfPickupDialogBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView titleText;

  public final TextView messageText;

  protected SelfPickupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView firstImage, ImageView secondImage,
      TextView titleText, TextView messageText) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public static SelfPickupDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent for binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelfPickupDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id decides which generated binding inflateInternal builds, and that result is
    // returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_self_pickup, root, attachToRoot, component);
  }
}
