/*
 * View-binding holder for R.layout.item_cart_discount_valid. bind looks up three child views by ID
 * under a ConstraintLayout root and keeps them in final fields. inflate creates the layout and
 * passes it to bind, and getRoot returns the root the binding was made from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class CartDiscountItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  private CartDiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout discountLayout, @NonNull TextView statusText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @NonNull
  public static CartDiscountItemBinding bind(@NonNull View view) {
    int id;
    // The labelled block runs the lookups in order. The first null breaks out with id still
    // holding the failed ID, so the error names that view. For example, a missing status text
    // reports tvItemCartDiscountStatus even when the title is also missing.
    missingId: {
      id = R.id.rlItemCartDiscount;
      RelativeLayout discountLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.tvItemCartDiscountStatus;
      TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvItemCartDiscountTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CartDiscountItemBinding((ConstraintLayout) view, discountLayout, statusText,
          titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CartDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind sees the layout's own root, then adds it by hand. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cart_discount_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CartDiscountItemBinding.bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
