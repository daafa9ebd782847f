/*
 * Abstract data-binding base for the viewholder_inbox_item layout. It holds two image views and
 * three text views for one inbox row. Rows are created through inflate, which resolves the binding
 * class through inflateInternal. No binding logic lives in this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class InboxItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView messageText;

  /**
   * Three parameters are TextView and two are ImageView, so swapping arguments of the same type
   * compiles but attaches the wrong views to the fields.
   */
  protected InboxItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView statusImage, TextView titleText, TextView dateText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.dateText = dateText;
    this.messageText = messageText;
  }

  @NonNull
  public static InboxItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InboxItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row view is returned
    // unattached.
    return ViewDataBinding.<InboxItemViewHolderBinding>inflateInternal(inflater, R.layout.viewholder_inbox_item, root, attachToRoot, component);
  }
}
