/*
 * Wraps the credit card list layout in a view binding. bind looks up the add-card button, the card
 * RecyclerView and a label by id under the given root, then builds the binding with the root cast
 * to ConstraintLayout. Lookup stops at the first id that is not found and throws a
 * NullPointerException naming that id's resource.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class CreditCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final TextView allLabel;

  private CreditCardListBinding(@NonNull ConstraintLayout rootView, @NonNull Button addCardButton,
      @NonNull RecyclerView cardList, @NonNull TextView allLabel) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.cardList = cardList;
    this.allLabel = allLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CreditCardListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after any break the code below the block can name
    // the view that was missing.
    int id;
    // Each failed lookup leaves this labeled block early; reaching the return inside it means all
    // three views were found.
    missingId: {
      id = R.id.btCreditCardList;
      Button addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.rvCreditCardList;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.tvCreditCardListAllLabel;
      TextView allLabel = ViewBindings.findChildViewById(rootView, id);
      if (allLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new CreditCardListBinding((ConstraintLayout) rootView, addCardButton, cardList,
          allLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
