/*
 * Holds direct references to the views of the earn-point layout so callers can use them without
 * repeated lookups. The static bind method takes an already inflated root view and finds each
 * required child by resource id in a fixed order. It binds the included toolbar through
 * ToolbarBinding.bind and hands everything to the private constructor. Every field is final and
 * set once there, so a binding either holds every reference or is never created. A view that can't
 * be found ends bind with a NullPointerException naming that view's id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;
import com.lanlenia.RoundedImageView;

public final class EarnPointBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivEarnPointDashLine;

  public final ImageView ivEarnPointReload;

  /**
   * Not a view but the binding of the included toolbar layout, created inside bind from the child
   * found under R.id.lToolbar.
   */
  public final ToolbarBinding lToolbar;

  public final LinearLayout llEarnPointReference;

  public final LinearLayout llEarnPointReloadQrCode;

  public final RoundedImageView rivEarnPointQrCode;

  public final TextView tvEarnPointCode;

  public final TextView tvEarnPointCountDownTime;

  public final TextView tvEarnPointQrCodeValidForLabel;

  public final TextView tvEarnPointReferenceCode;

  public final TextView tvEarnPointReferenceLabel;

  public final TextView tvEarnPointTitleShowQrCode;

  /**
   * Private so that instances come only from bind, which has already checked that no view argument
   * is null.
   */
  private EarnPointBinding(ConstraintLayout rootView,
      ImageView ivEarnPointDashLine, ImageView ivEarnPointReload,
      ToolbarBinding lToolbar, LinearLayout llEarnPointReference,
      LinearLayout llEarnPointReloadQrCode, RoundedImageView rivEarnPointQrCode,
      TextView tvEarnPointCode, TextView tvEarnPointCountDownTime,
      TextView tvEarnPointQrCodeValidForLabel, TextView tvEarnPointReferenceCode,
      TextView tvEarnPointReferenceLabel, TextView tvEarnPointTitleShowQrCode) {
    this.rootView = rootView;
    this.ivEarnPointDashLine = ivEarnPointDashLine;
    this.ivEarnPointReload = ivEarnPointReload;
    this.lToolbar = lToolbar;
    this.llEarnPointReference = llEarnPointReference;
    this.llEarnPointReloadQrCode = llEarnPointReloadQrCode;
    this.rivEarnPointQrCode = rivEarnPointQrCode;
    this.tvEarnPointCode = tvEarnPointCode;
    this.tvEarnPointCountDownTime = tvEarnPointCountDownTime;
    this.tvEarnPointQrCodeValidForLabel = tvEarnPointQrCodeValidForLabel;
    this.tvEarnPointReferenceCode = tvEarnPointReferenceCode;
    this.tvEarnPointReferenceLabel = tvEarnPointReferenceLabel;
    this.tvEarnPointTitleShowQrCode = tvEarnPointTitleShowQrCode;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child by id beneath rootView; the first lookup that returns null stops the
   * search, so later views are never looked for. Views are typed by cast, so a view with the right
   * id but a different class fails with ClassCastException rather than the missing-view error.
   */
  public static EarnPointBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the throw below; only a
    // full run of successful lookups reaches the constructor.
    missingId: {
      id = R.id.ivEarnPointDashLine;
      ImageView ivEarnPointDashLine = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivEarnPointDashLine == null) {
        break missingId;
      }

      id = R.id.ivEarnPointReload;
      ImageView ivEarnPointReload = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivEarnPointReload == null) {
        break missingId;
      }

      id = R.id.lToolbar;
      // Fetched as a plain View because only ToolbarBinding.bind needs it, not a specific view
      // type.
      View lToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created as soon as its root is found, before the remaining views
      // are checked.
      ToolbarBinding binding_lToolbar = ToolbarBinding.bind(lToolbar);

      id = R.id.llEarnPointReference;
      LinearLayout llEarnPointReference = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llEarnPointReference == null) {
        break missingId;
      }

      id = R.id.llEarnPointReloadQrCode;
      LinearLayout llEarnPointReloadQrCode = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llEarnPointReloadQrCode == null) {
        break missingId;
      }

      id = R.id.rivEarnPointQrCode;
      RoundedImageView rivEarnPointQrCode = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rivEarnPointQrCode == null) {
        break missingId;
      }

      id = R.id.tvEarnPointCode;
      TextView tvEarnPointCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPointCode == null) {
        break missingId;
      }

      id = R.id.tvEarnPointCountDownTime;
      TextView tvEarnPointCountDownTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPointCountDownTime == null) {
        break missingId;
      }

      id = R.id.tvEarnPointQrCodeValidForLabel;
      TextView tvEarnPointQrCodeValidForLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPointQrCodeValidForLabel == null) {
        break missingId;
      }

      id = R.id.tvEarnPointReferenceCode;
      TextView tvEarnPointReferenceCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPointReferenceCode == null) {
        break missingId;
      }

      id = R.id.tvEarnPointReferenceLabel;
      TextView tvEarnPointReferenceLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPointReferenceLabel == null) {
        break missingId;
      }

      id = R.id.tvEarnPointTitleShowQrCode;
      TextView tvEarnPointTitleShowQrCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPointTitleShowQrCode == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind must be given the layout's top view,
      // not one of its children.
      return new EarnPointBinding((ConstraintLayout) rootView, ivEarnPointDashLine,
          ivEarnPointReload, binding_lToolbar, llEarnPointReference, llEarnPointReloadQrCode,
          rivEarnPointQrCode, tvEarnPointCode, tvEarnPointCountDownTime,
          tvEarnPointQrCodeValidForLabel, tvEarnPointReferenceCode, tvEarnPointReferenceLabel,
          tvEarnPointTitleShowQrCode);
    }
    // id still holds the failed lookup: if tvEarnPointCode is absent, id equals
    // R.id.tvEarnPointCode, and getResourceName turns it into the package:type/name string used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
