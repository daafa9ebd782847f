/*
 * View binding for a member card renewal screen: a buy button, a card, an image, title and
 * description texts, and two included layouts bound through their own bind methods. bind walks the
 * required children in a fixed order. It either builds the binding from all seven or throws,
 * naming the first one it could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class MemberCardRenewBinding implements ViewBinding {
   public final Button renewBuyButton;
   public final CardView renewCardView;
   public final ImageView renewImageView;
   /**
    * The binding of the included payment-selection layout, created from the view that has that
    * include's id.
    */
   public final SelectPaymentBinding2 selectPaymentLayout;
   public final ToolbarBinding toolbarLayout;
   public final TextView renewDescTextView;
   public final TextView renewTitleTextView;
   private final ConstraintLayout root;

   private MemberCardRenewBinding(ConstraintLayout root, Button renewBuyButton, CardView renewCardView, ImageView renewImageView, SelectPaymentBinding2 selectPaymentLayout, ToolbarBinding toolbarLayout, TextView renewDescTextView, TextView renewTitleTextView) {
      this.root = root;
      this.renewBuyButton = renewBuyButton;
      this.renewCardView = renewCardView;
      this.renewImageView = renewImageView;
      this.selectPaymentLayout = selectPaymentLayout;
      this.toolbarLayout = toolbarLayout;
      this.renewDescTextView = renewDescTextView;
      this.renewTitleTextView = renewTitleTextView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }

   public static MemberCardRenewBinding bind(View rootView) {
      // id is reassigned before every lookup, so a failed lookup leaves its own id for the
      // message. For example, if the button, card and image are found but the payment include is
      // missing, the exception names the select-payment id.
      int id = R.id.btMemberCardRenewBuy;
      Button buyButton = (Button)ViewBindings.findChildViewById(rootView, R.id.btMemberCardRenewBuy);
      if(buyButton != null) {
         id = R.id.cvMemberCardRenew;
         CardView cardView = (CardView)ViewBindings.findChildViewById(rootView, R.id.cvMemberCardRenew);
         if(cardView != null) {
            id = R.id.ivMemberCardRenew;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivMemberCardRenew);
            if(imageView != null) {
               id = R.id.lSelectPayment;
               View includedView = ViewBindings.findChildViewById(rootView, R.id.lSelectPayment);
               if(includedView != null) {
                  // The include is bound as soon as its view is found, so a later missing view
                  // throws after this binding has already been created.
                  SelectPaymentBinding2 selectPaymentBinding = SelectPaymentBinding2.bind(includedView);
                  id = R.id.lToolbar;
                  // The same local is reused for the toolbar include.
                  includedView = ViewBindings.findChildViewById(rootView, R.id.lToolbar);
                  if(includedView != null) {
                     ToolbarBinding toolbarBinding = ToolbarBinding.bind(includedView);
                     id = R.id.tvMemberCardRenewDesc;
                     TextView descTextView = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvMemberCardRenewDesc);
                     if(descTextView != null) {
                        id = R.id.tvMemberCardRenewTitle;
                        TextView titleTextView = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvMemberCardRenewTitle);
                        if(titleTextView != null) {
                           // The root must be a ConstraintLayout, or this cast throws
                           // ClassCastException.
                           return new MemberCardRenewBinding((ConstraintLayout) rootView, buyButton, cardView, imageView, selectPaymentBinding, toolbarBinding, descTextView, titleTextView);
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its resource name for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
