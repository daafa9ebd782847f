/*
 * Declares the view references for the dialog_fragment_unavailable_cart layout: a card, a title, a
 * price text, a quantity text and an action text. A subclass passes them through the protected
 * constructor, and callers create instances with the static inflate overloads.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class UnavailableCartBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView titleTextView;

  protected UnavailableCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTextView, CardView cardView, TextView priceTextView, TextView quantityTextView,
      TextView titleTextView) {
    // _localFieldCount sets how many observable slots ViewDataBinding reserves for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
    this.cardView = cardView;
    this.priceTextView = priceTextView;
    this.quantityTextView = quantityTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static UnavailableCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnavailableCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_fragment_unavailable_cart. If attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<UnavailableCartBinding>inflateInternal(inflater, R.layout.dialog_fragment_unavailable_cart, root, attachToRoot, component);
  }
}
