/*
 * View binding for a loyalty card layout, built from an already inflated view, since no inflate
 * method exists here. bind looks up fourteen children by id in a fixed order, and the first null
 * result breaks out of a labeled block. The id of the missing view is turned into a resource name
 * and thrown as a NullPointerException. On success, the fields expose the card's button,
 * containers, images, progress indicator, texts and line, and getRoot returns the root cast to
 * ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.minor.pizzacompany.R;

public final class LoyaltyCardBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; unlike the other fields it is cast, not searched
   * for.
   */
  private final ConstraintLayout rootView;

  public final Button redeemButton;

  public final ConstraintLayout loyaltyCard;

  public final ConstraintLayout loyaltyCardDetails;

  public final ImageView coinImage;

  public final ImageView tierImage;

  public final LinearProgressIndicator progressIndicator;

  public final TextView descOneText;

  public final TextView descTwoText;

  public final TextView incomingPointsText;

  public final TextView pointDetailsText;

  public final TextView pointsText;

  public final TextView pointsLabelText;

  public final TextView titleText;

  public final View lineView;

  /**
   * Private, so every instance comes from bind with all fourteen views found.
   */
  private LoyaltyCardBinding(ConstraintLayout rootView, Button redeemButton,
      ConstraintLayout loyaltyCard, ConstraintLayout loyaltyCardDetails,
      ImageView coinImage, ImageView tierImage,
      LinearProgressIndicator progressIndicator, TextView descOneText,
      TextView descTwoText, TextView incomingPointsText,
      TextView pointDetailsText, TextView pointsText,
      TextView pointsLabelText, TextView titleText, View lineView) {
    this.rootView = rootView;
    this.redeemButton = redeemButton;
    this.loyaltyCard = loyaltyCard;
    this.loyaltyCardDetails = loyaltyCardDetails;
    this.coinImage = coinImage;
    this.tierImage = tierImage;
    this.progressIndicator = progressIndicator;
    this.descOneText = descOneText;
    this.descTwoText = descTwoText;
    this.incomingPointsText = incomingPointsText;
    this.pointDetailsText = pointDetailsText;
    this.pointsText = pointsText;
    this.pointsLabelText = pointsLabelText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * all lookups succeed.
   */
  public static LoyaltyCardBinding bind(View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.btLoyaltyCardRedeem;
      // findChildViewById searches only below rootView, so a view with the requested id is not
      // matched when it is the root itself.
      Button redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      // Found under the root, so it is a separate container from rootView even though both are
      // ConstraintLayouts.
      id = R.id.clLoyaltyCard;
      ConstraintLayout loyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCard == null) {
        break missingId;
      }

      id = R.id.clLoyaltyCardDetails;
      ConstraintLayout loyaltyCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardDetails == null) {
        break missingId;
      }

      id = R.id.ivLoyaltyCardCoin;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.ivLoyaltyCardTier;
      ImageView tierImage = ViewBindings.findChildViewById(rootView, id);
      if (tierImage == null) {
        break missingId;
      }

      id = R.id.lpiLoyaltyCard;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyCardDescOne;
      TextView descOneText = ViewBindings.findChildViewById(rootView, id);
      if (descOneText == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyCardDescTwo;
      TextView descTwoText = ViewBindings.findChildViewById(rootView, id);
      if (descTwoText == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyCardIncomingPoints;
      TextView incomingPointsText = ViewBindings.findChildViewById(rootView, id);
      if (incomingPointsText == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyCardPointDetails;
      TextView pointDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (pointDetailsText == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyCardPoints;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyCardPointsLabel;
      TextView pointsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabelText == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyCardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vLoyaltyCardLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups returned null.
      return new LoyaltyCardBinding((ConstraintLayout) rootView, redeemButton, loyaltyCard,
          loyaltyCardDetails, coinImage, tierImage, progressIndicator, descOneText, descTwoText,
          incomingPointsText, pointDetailsText, pointsText, pointsLabelText, titleText, lineView);
    }
    // For example, if only the tier image is absent, id is R.id.ivLoyaltyCardTier here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
