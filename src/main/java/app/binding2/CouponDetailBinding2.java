/*
 * View binding for a coupon detail screen under a ConstraintLayout root: bind finds a banner image
 * and four included layouts, and wraps each include in its own binding class through that class's
 * bind. Lookups run in a fixed order inside a labelled block. The first id that is not found
 * breaks out and is reported by resource name in a NullPointerException. An include is bound only
 * after its root view is found, so a null view never reaches an include's bind method.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public final class CouponDetailBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final PizzaImageView ivBannerCouponDetail;

  @NonNull
  public final DialogFooterBinding footerButton;

  @NonNull
  public final DescriptionBoxButtonsBinding partnerDescription;

  @NonNull
  public final PrivilegeDetailBinding lPrivilegeDetail;

  @NonNull
  public final ToolbarCartBinding lToolbarCart;

  private CouponDetailBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull PizzaImageView ivBannerCouponDetail, @NonNull DialogFooterBinding footerButton,
      @NonNull DescriptionBoxButtonsBinding partnerDescription,
      @NonNull PrivilegeDetailBinding lPrivilegeDetail, @NonNull ToolbarCartBinding lToolbarCart) {
    this.rootLayout = rootLayout;
    this.ivBannerCouponDetail = ivBannerCouponDetail;
    this.footerButton = footerButton;
    this.partnerDescription = partnerDescription;
    this.lPrivilegeDetail = lPrivilegeDetail;
    this.lToolbarCart = lToolbarCart;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CouponDetailBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivBannerCouponDetail;
      PizzaImageView bannerImage = (PizzaImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The include's id names its root view; the view found here is what DialogFooterBinding.bind
      // receives.
      id = R.id.lFooterButton;
      View lFooterButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lFooterButton == null) {
        break missingId;
      }
      DialogFooterBinding footerButton = DialogFooterBinding.bind(lFooterButton);

      id = R.id.lPartnerDescriptionBox;
      View lPartnerDescriptionBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lPartnerDescriptionBox == null) {
        break missingId;
      }
      DescriptionBoxButtonsBinding partnerDescription = DescriptionBoxButtonsBinding.bind(lPartnerDescriptionBox);

      id = R.id.lPrivilegeDetail;
      View lPrivilegeDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lPrivilegeDetail == null) {
        break missingId;
      }
      PrivilegeDetailBinding privilegeDetail = PrivilegeDetailBinding.bind(lPrivilegeDetail);

      id = R.id.lToolbarCart;
      View lToolbarCart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lToolbarCart == null) {
        break missingId;
      }
      ToolbarCartBinding cartToolbar = ToolbarCartBinding.bind(lToolbarCart);

      // The root cast to ConstraintLayout throws ClassCastException for any other root type; field
      // names differ from the ids, e.g. lFooterButton ends up in footerButton.
      return new CouponDetailBinding2((ConstraintLayout) rootView, bannerImage, footerButton,
          partnerDescription, privilegeDetail, cartToolbar);
    }
    // Reached only through break, so id is the first missing id in lookup order; with both the
    // footer and the toolbar absent, the footer id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
