/*
 * Declares the view references for the dialog_fragment_delayed_popup layout: an action text and a
 * title text. A subclass supplies both through the protected constructor, and callers create
 * instances with the static inflate overloads.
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

public abstract class DelayedPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView titleTextView;

  protected DelayedPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTextView, TextView titleTextView) {
    // _localFieldCount sets how many observable slots ViewDataBinding reserves for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DelayedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelayedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_fragment_delayed_popup. With attachToRoot false, the view is not added to
    // root.
    return ViewDataBinding.<DelayedPopupBinding>inflateInternal(inflater, R.layout.dialog_fragment_delayed_popup, root, attachToRoot, component);
  }
}
