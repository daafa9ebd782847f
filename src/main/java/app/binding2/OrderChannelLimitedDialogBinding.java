/*
 * Binding for the order-channel-limited dialog, with four text views for title, limit, message and
 * action. It declares no variables, so the dialog code sets their text and click handling
 * directly. Instances are created through the inflate overloads, which take a parent and an attach
 * flag.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class OrderChannelLimitedDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView messageText;

  /**
   * A TextView used as the action; the caller attaches any click listener.
   */
  @NonNull
  public final TextView actionText;

  protected OrderChannelLimitedDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView limitText, TextView messageText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.limitText = limitText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @NonNull
  public static OrderChannelLimitedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderChannelLimitedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OrderChannelLimitedDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_order_channel_limited, root, attachToRoot, component);
  }
}
