/*
 * Holds direct references to the two buttons and two text views of the coupon confirm bottom sheet
 * layout. Each is looked up once by id, so callers avoid repeated searches. inflate creates the
 * view tree and passes it to bind. bind resolves every required child and either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class CouponsConfirmToUseBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final Button negativeButton;

  public final Button positiveButton;

  public final TextView tvCouponsConfirmToUseDesc;

  public final TextView tvCouponsConfirmToUseTitle;

  private CouponsConfirmToUseBinding(ConstraintLayout rootView,
      Button negativeButton, Button positiveButton,
      TextView tvCouponsConfirmToUseDesc, TextView tvCouponsConfirmToUseTitle) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvCouponsConfirmToUseDesc = tvCouponsConfirmToUseDesc;
    this.tvCouponsConfirmToUseTitle = tvCouponsConfirmToUseTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CouponsConfirmToUseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponsConfirmToUseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_coupons_confirm_to_use_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CouponsConfirmToUseBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was missing, so
    // the code after the block can name it.
    missingId: {
      id = R.id.btCouponsConfirmToUseNegative;
      Button negativeButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btCouponsConfirmToUsePositive;
      Button positiveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tvCouponsConfirmToUseDesc;
      TextView tvCouponsConfirmToUseDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsConfirmToUseDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponsConfirmToUseTitle;
      TextView tvCouponsConfirmToUseTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsConfirmToUseTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails this cast.
      return new CouponsConfirmToUseBinding((ConstraintLayout) rootView, negativeButton,
          positiveButton, tvCouponsConfirmToUseDesc, tvCouponsConfirmToUseTitle);
    }
    // For example, if only the positive button is absent, id here is
    // R.id.btCouponsConfirmToUsePositive, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
