/*
 * View-binding holder for a coupon barcode block under a ConstraintLayout root. bind resolves five
 * child views by ID in a fixed order. It then either wraps them together with the root or throws
 * an exception naming the first missing ID. No inflate method is declared, so callers inflate the
 * layout themselves and pass the view to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class CouponsBarcodeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final LinearLayout barcodeLayout;

  @NonNull
  public final TextView expiresText;

  @NonNull
  public final TextView expiresLabel;

  @NonNull
  public final View divider;

  private CouponsBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barcodeImage,
      @NonNull LinearLayout barcodeLayout, @NonNull TextView expiresText,
      @NonNull TextView expiresLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeLayout = barcodeLayout;
    this.expiresText = expiresText;
    this.expiresLabel = expiresLabel;
    this.divider = divider;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsBarcodeBinding bind(@NonNull View view) {
    int id;
    // Lookups run in field order, and each failure breaks out with id holding the failed ID.
    // getResourceName turns that ID into a package:type/name string for the message.
    missingId: {
      id = R.id.ivCouponsBarcode;
      ImageView barcodeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.llCouponsBarcode;
      LinearLayout barcodeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.tvCouponsBarcodeExpires;
      TextView expiresText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (expiresText == null) {
        break missingId;
      }

      id = R.id.tvCouponsBarcodeExpiresLabel;
      TextView expiresLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (expiresLabel == null) {
        break missingId;
      }

      id = R.id.vCouponsBarcode;
      // This one is looked up as a plain View with no cast, so a view of any type with this ID is
      // accepted.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, after all five
      // lookups have passed.
      return new CouponsBarcodeBinding((ConstraintLayout) view, barcodeImage, barcodeLayout,
          expiresText, expiresLabel, divider);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
