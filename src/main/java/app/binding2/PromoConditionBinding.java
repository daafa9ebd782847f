/*
 * Binds a promo-condition row with view binding: a ConstraintLayout holding an image, a
 * LinearLayout and a text view. There is only bind, so the caller must already hold the inflated
 * root. bind finds the three children by ID and returns them in one object, or throws if any of
 * them is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class PromoConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPromoCondition;

  @NonNull
  public final LinearLayout llPromoCondition;

  @NonNull
  public final TextView tvPromoCondition;

  private PromoConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPromoCondition, @NonNull LinearLayout llPromoCondition,
      @NonNull TextView tvPromoCondition) {
    this.rootView = rootView;
    this.ivPromoCondition = ivPromoCondition;
    this.llPromoCondition = llPromoCondition;
    this.tvPromoCondition = tvPromoCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoConditionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. Lookups run
    // image, container, text, and once one fails the later ones are not tried.
    missingId: {
      id = R.id.ivPromoCondition;
      AppCompatImageView ivPromoCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoCondition == null) {
        break missingId;
      }

      id = R.id.llPromoCondition;
      LinearLayout llPromoCondition = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCondition == null) {
        break missingId;
      }

      id = R.id.tvPromoCondition;
      TextView tvPromoCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCondition == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout or this cast throws ClassCastException. The
      // three children are searched among its descendants, not the root itself.
      return new PromoConditionBinding((ConstraintLayout) rootView, ivPromoCondition,
          llPromoCondition, tvPromoCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if llPromoCondition is missing, id is R.id.llPromoCondition and the message
    // ends with its full resource name, in the form package:id/llPromoCondition.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
