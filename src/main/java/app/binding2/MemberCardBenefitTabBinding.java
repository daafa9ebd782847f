/*
 * View binding for a benefit tab that shows an image and a text under a ConstraintLayout root.
 * bind looks up both required children and throws if either is missing. The inflate overloads
 * inflate the layout and pass the new view to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class MemberCardBenefitTabBinding implements ViewBinding {
   public final ImageView benefitImageView;
   public final TextView benefitTextView;
   private final ConstraintLayout root;

   private MemberCardBenefitTabBinding(ConstraintLayout root, ImageView benefitImageView, TextView benefitTextView) {
      this.root = root;
      this.benefitImageView = benefitImageView;
      this.benefitTextView = benefitTextView;
   }

   /**
    * id is moved to each view before it is looked up, so the exception names the first one
    * missing. If the image is found but the text is not, the message names the text id. A root
    * that is not a ConstraintLayout makes the cast throw ClassCastException.
    */
   public static MemberCardBenefitTabBinding bind(View rootView) {
      int id = R.id.ivMemberCardBenefitTab;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivMemberCardBenefitTab);
      if(imageView != null) {
         id = R.id.tvMemberCardBenefitTab;
         TextView textView = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvMemberCardBenefitTab);
         if(textView != null) {
            return new MemberCardBenefitTabBinding((ConstraintLayout) rootView, imageView, textView);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static MemberCardBenefitTabBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static MemberCardBenefitTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated without attaching and added afterwards only on request, so parent
      // must be non-null whenever attachToParent is true.
      View view = inflater.inflate(R.layout.layout_member_card_benefit_tab, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public ConstraintLayout getRoot() {
      return this.root;
   }
}
