/*
 * Binds the footer row of the credit card list, a ConstraintLayout with one add-card text view,
 * using view binding rather than data binding. inflate builds the view tree from
 * viewholder_credit_card_list_footer_item and then calls bind, which finds the text view by ID.
 * Every instance is therefore created in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class CreditCardFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCardText;

  private CreditCardFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCardText) {
    this.rootView = rootView;
    this.addCardText = addCardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout params, and the call
    // returns the layout's own root rather than parent. Attaching afterwards by hand keeps that
    // root for bind. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.viewholder_credit_card_list_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path while id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.tvCreditCardListFooterAdd;
      TextView addCardText = ViewBindings.findChildViewById(rootView, id);
      if (addCardText == null) {
        break missingId;
      }

      // This cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CreditCardFooterBinding((ConstraintLayout) rootView, addCardText);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
