/*
 * Binds one coupon list item inside a ConstraintLayout: a use button, a rounded coupon image, a
 * dotted-line image and two text views. inflate creates the item view from
 * R.layout.viewholder_coupons_item and feeds it to bind. bind looks up each child by id and fails
 * with a NullPointerException naming the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;
import com.lanlenia.RoundedImageView;

public final class CouponItemBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final Button useButton;

  public final RoundedImageView couponImage;

  public final ImageView dotLineImage;

  public final TextView titleText;

  public final TextView validText;

  private CouponItemBinding(ConstraintLayout rootView, Button useButton,
      RoundedImageView couponImage, ImageView dotLineImage,
      TextView titleText, TextView validText) {
    this.rootView = rootView;
    this.useButton = useButton;
    this.couponImage = couponImage;
    this.dotLineImage = dotLineImage;
    this.titleText = titleText;
    this.validText = validText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the item's own root rather than the
   * parent, then adds it to the parent by hand when asked. parent must be non-null when
   * attachToParent is true, or addView throws.
   */
  public static CouponItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_coupons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five lookups run in the order below; if a layout lacks both tvCouponItemTitle and
   * tvCouponItemValid, only the title is reported, because the first null breaks out.
   */
  public static CouponItemBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.btCouponItem;
      Button useButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      id = R.id.ivCouponItem;
      RoundedImageView couponImage = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.ivCouponItemDotLine;
      ImageView dotLineImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dotLineImage == null) {
        break missingId;
      }

      id = R.id.tvCouponItemTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvCouponItemValid;
      TextView validText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (validText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CouponItemBinding((ConstraintLayout) rootView, useButton, couponImage,
          dotLineImage, titleText, validText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
