/*
 * View binding for a coupon filter list item. inflate loads the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and builds an instance holding them as
 * final fields. If any lookup returns null, the lookups stop and the missing view's resource name
 * is reported in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;
import com.lanlenia.RoundedImageView;

public final class CouponsFilterItemBinding implements ViewBinding {
  /**
   * Same object as itemLayout, since bind passes the cast root to both.
   */
  private final ConstraintLayout rootView;

  public final Barrier dashBarrier;

  public final Button filterButton;

  public final ConstraintLayout itemContainer;

  public final ConstraintLayout mainContainer;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  public final ConstraintLayout itemLayout;

  public final Guideline guideline;

  public final LinearLayout contentLayout;

  public final RoundedImageView couponImage;

  public final TextView dateText;

  public final TextView detailText;

  public final TextView inStoreTagText;

  public final TextView onlineTagText;

  public final TextView titleText;

  public final View dashLine;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private CouponsFilterItemBinding(ConstraintLayout rootView,
      Barrier dashBarrier, Button filterButton,
      ConstraintLayout itemContainer, ConstraintLayout mainContainer,
      ConstraintLayout itemLayout, Guideline guideline,
      LinearLayout contentLayout, RoundedImageView couponImage,
      TextView dateText, TextView detailText, TextView inStoreTagText,
      TextView onlineTagText, TextView titleText, View dashLine) {
    this.rootView = rootView;
    this.dashBarrier = dashBarrier;
    this.filterButton = filterButton;
    this.itemContainer = itemContainer;
    this.mainContainer = mainContainer;
    this.itemLayout = itemLayout;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.couponImage = couponImage;
    this.dateText = dateText;
    this.detailText = detailText;
    this.inStoreTagText = inStoreTagText;
    this.onlineTagText = onlineTagText;
    this.titleText = titleText;
    this.dashLine = dashLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CouponsFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent; that
    // is what bind needs.
    View root = inflater.inflate(R.layout.viewholder_coupons_filter_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CouponsFilterItemBinding bind(View rootView) {
    // Holds the id being searched, so that after a break it still names the view that was not
    // found.
    int id;
    // Running to the return inside this labeled block is the success path; any break falls through
    // to the error.
    missingId: {
      id = R.id.brCouponsFilterItem;
      // findChildViewById searches the root's children, not the root itself, which is why the root
      // is cast instead of looked up.
      Barrier dashBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dashBarrier == null) {
        break missingId;
      }

      id = R.id.btCouponsFilterItem;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.clCouponsFilterItem;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.clCouponsFilterItemMainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.glCouponsFilterItem;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llCouponsFilterItem;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rivCouponsFilterItem;
      RoundedImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.tvCouponsFilterItemDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvCouponsFilterItemDetail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvCouponsFilterItemInStoreTag;
      TextView inStoreTagText = ViewBindings.findChildViewById(rootView, id);
      if (inStoreTagText == null) {
        break missingId;
      }

      id = R.id.tvCouponsFilterItemOnlineTag;
      TextView onlineTagText = ViewBindings.findChildViewById(rootView, id);
      if (onlineTagText == null) {
        break missingId;
      }

      id = R.id.tvCouponsFilterItemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vCouponsFilterItemDashLine;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new CouponsFilterItemBinding((ConstraintLayout) rootView, dashBarrier, filterButton,
          itemContainer, mainContainer, itemLayout, guideline, contentLayout, couponImage,
          dateText, detailText, inStoreTagText, onlineTagText, titleText, dashLine);
    }
    // For example, if the barrier is found but the button is not, id still holds
    // R.id.btCouponsFilterItem, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
