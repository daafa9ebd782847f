/*
 * Binds the coupon confirm-to-use sheet, and inflate is the only way to create one. It inflates
 * the layout without a parent and passes it to the private bind, which looks up the title,
 * description and both buttons in order inside a labelled block. bind throws a
 * NullPointerException naming the first missing id; when all four are found, it stores them with
 * the ConstraintLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

/**
 * View binding for the confirm-to-use coupon sheet: a title, a description and a negative and a
 * positive button.
 */
public final class LayoutCouponsConfirmToUseDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleView;

  public final TextView descriptionView;

  public final Button negativeButton;

  public final Button positiveButton;

  private LayoutCouponsConfirmToUseDialogBinding(ConstraintLayout rootView, TextView titleView,
      TextView descriptionView, Button negativeButton, Button positiveButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutCouponsConfirmToUseDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to resolve against. Whoever
    // adds getRoot() to a container supplies the layout parameters.
    return bind(inflater.inflate(R.layout.layout_coupons_confirm_to_use_dialog, null, false));
  }

  private static LayoutCouponsConfirmToUseDialogBinding bind(View rootView) {
    // Updated before each lookup, so after a break it is the id whose view was null. For example,
    // a missing negativeButton is reported even though titleView and descriptionView were found.
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new LayoutCouponsConfirmToUseDialogBinding((ConstraintLayout) rootView, titleView,
          descriptionView, negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
