/*
 * View-binding holder for the confirm-to-redeem bottom sheet layout. bind finds two buttons, an
 * included points layout and two text views under a ConstraintLayout root, and wraps the included
 * view in its own PointsBinding. inflate creates the layout and calls bind. The one-argument
 * inflate leaves the view detached from any parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class CouponsConfirmToRedeemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * This is a nested binding for the included points layout, and its views are reached through its
   * own fields.
   */
  @NonNull
  public final PointsBinding pointsDetail;

  @NonNull
  public final TextView tvConfirmToRedeemPointsNotEnoughLabel;

  @NonNull
  public final TextView titleText;

  private CouponsConfirmToRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull PointsBinding pointsDetail, @NonNull TextView tvConfirmToRedeemPointsNotEnoughLabel,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.pointsDetail = pointsDetail;
    this.tvConfirmToRedeemPointsNotEnoughLabel = tvConfirmToRedeemPointsNotEnoughLabel;
    this.titleText = titleText;
  }

  @NonNull
  public static CouponsConfirmToRedeemBinding bind(@NonNull View view) {
    int id;
    // Each lookup that returns null breaks out with id still set to the failed ID, and the thrown
    // NullPointerException names it. For example, a missing positive button reports
    // btCouponsConfirmToRedeemPositive.
    missingId: {
      id = R.id.btCouponsConfirmToRedeemNegative;
      Button negativeButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btCouponsConfirmToRedeemPositive;
      Button positiveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.lConfirmToRedeemPointsDetail;
      // Found as a plain View first, so a missing include is reported with this ID before any
      // nested binding is attempted.
      View pointsDetail = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (pointsDetail == null) {
        break missingId;
      }
      // This binds the include's children before the two remaining text views are checked.
      // Anything PointsBinding.bind throws therefore surfaces ahead of those lookups.
      PointsBinding binding_pointsDetail = PointsBinding.bind(pointsDetail);

      id = R.id.tvConfirmToRedeemPointsNotEnoughLabel;
      TextView notEnoughLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (notEnoughLabel == null) {
        break missingId;
      }

      id = R.id.tvCouponsConfirmToRedeemTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new CouponsConfirmToRedeemBinding((ConstraintLayout) view, negativeButton,
          positiveButton, binding_pointsDetail, notEnoughLabel, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CouponsConfirmToRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's own root, then adds it. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_coupons_confirm_to_redeem_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CouponsConfirmToRedeemBinding.bind(root);
  }

  @NonNull
  public static CouponsConfirmToRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false keep the view unattached, so no parent's layout params apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
