/*
 * Binds the three text views of the dialog_fragment_coupon_invalid_notice layout to final fields
 * and inflates that layout through the data-binding library. inflate supplies the default
 * component and hands off to inflateInternal, which returns the library-built subclass cast to
 * this type.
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

public abstract class CouponInvalidNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  /**
   * Only a subclass can call this. It stores the views in the order received and does not check
   * them for null.
   */
  protected CouponInvalidNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @NonNull
  public static CouponInvalidNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponInvalidNoticeBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout resource decides which binding class the library builds. Pointing it at a layout
    // whose binding is not a subclass of this type would make the cast at the call site fail.
    return ViewDataBinding.inflateInternal(inflater,
      R.layout.dialog_fragment_coupon_invalid_notice, root, attachToRoot, component);
  }
}
