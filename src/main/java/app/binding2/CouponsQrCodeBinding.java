/*
 * Wraps a coupon QR code layout whose root is a ConstraintLayout, exposing its image, container,
 * two expiry texts and a plain view as final fields. The static bind method looks up each required
 * child by id and hands them to the private constructor, so every field of a binding it returns is
 * non-null.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class CouponsQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCouponsQrCode;

  @NonNull
  public final LinearLayout llCouponsQrCode;

  @NonNull
  public final TextView tvCouponsQrCodeExpires;

  @NonNull
  public final TextView tvCouponsQrCodeExpiresLabel;

  @NonNull
  public final View vCouponsQrCode;

  private CouponsQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCouponsQrCode, @NonNull LinearLayout llCouponsQrCode,
      @NonNull TextView tvCouponsQrCodeExpires, @NonNull TextView tvCouponsQrCodeExpiresLabel,
      @NonNull View vCouponsQrCode) {
    this.rootView = rootView;
    this.ivCouponsQrCode = ivCouponsQrCode;
    this.llCouponsQrCode = llCouponsQrCode;
    this.tvCouponsQrCodeExpires = tvCouponsQrCodeExpires;
    this.tvCouponsQrCodeExpiresLabel = tvCouponsQrCodeExpiresLabel;
    this.vCouponsQrCode = vCouponsQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsQrCodeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the child that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block; the return inside it runs only when all
    // five children are found.
    missingId: {
      id = R.id.ivCouponsQrCode;
      ImageView ivCouponsQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsQrCode == null) {
        break missingId;
      }

      id = R.id.llCouponsQrCode;
      LinearLayout llCouponsQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llCouponsQrCode == null) {
        break missingId;
      }

      id = R.id.tvCouponsQrCodeExpires;
      TextView tvCouponsQrCodeExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsQrCodeExpires == null) {
        break missingId;
      }

      id = R.id.tvCouponsQrCodeExpiresLabel;
      TextView tvCouponsQrCodeExpiresLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsQrCodeExpiresLabel == null) {
        break missingId;
      }

      id = R.id.vCouponsQrCode;
      View vCouponsQrCode = ViewBindings.findChildViewById(rootView, id);
      if (vCouponsQrCode == null) {
        break missingId;
      }

      // The cast expects the passed root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new CouponsQrCodeBinding((ConstraintLayout) rootView, ivCouponsQrCode,
          llCouponsQrCode, tvCouponsQrCodeExpires, tvCouponsQrCodeExpiresLabel, vCouponsQrCode);
    }
    // Turns the missing id into its resource name, in the platform's package:type/name form, so
    // the exception message says which child was absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
