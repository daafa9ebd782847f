/*
 * Declares the data-binding class for the dialog_fragment_changed_phone_success layout, holding
 * its message, title and icon views as non-null fields. It is abstract, and the static inflate
 * methods go through ViewDataBinding.inflateInternal, which supplies the concrete instance for
 * that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public abstract class DialogChangedPhoneSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final PizzaImageView iconView;

  /**
   * Passes the local field count on to ViewDataBinding. The three views arrive already found by
   * the concrete subclass.
   */
  protected DialogChangedPhoneSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageView, TextView titleView,
      PizzaImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  @NonNull
  public static DialogChangedPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one, then forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}, which passes the
   * default binding component.
   */
  @NonNull
  @Deprecated
  public static DialogChangedPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangedPhoneSuccessBinding>inflateInternal(inflater, R.layout.dialog_fragment_changed_phone_success, root, attachToRoot, component);
  }
}
