/*
 * Binds a member benefit row from a ConstraintLayout root holding a description TextView and a
 * discount label TextView. bind looks up the description first and the label second. It returns
 * the binding only when both exist and otherwise throws a NullPointerException whose message names
 * the missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class MemberBenefitBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descText;

  public final TextView discountLabel;

  private MemberBenefitBinding(ConstraintLayout rootView, TextView descText,
      TextView discountLabel) {
    this.rootView = rootView;
    this.descText = descText;
    this.discountLabel = discountLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MemberBenefitBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tvMemberBenefitDesc;
      TextView descText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvMemberBenefitDiscountLabel;
      TextView discountLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      // No view is created here; the binding only keeps references to views already in the
      // hierarchy passed to bind.
      return new MemberBenefitBinding((ConstraintLayout) rootView, descText, discountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
