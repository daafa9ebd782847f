/*
 * Binds the cart discounts section from its ConstraintLayout root, which needs a RecyclerView and
 * a title TextView below it. bind checks the two children in turn, and a missing one raises a
 * NullPointerException naming its resource.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public final class CartDiscountsSectionBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it from the root itself rather than by id.
   */
  public final ConstraintLayout cartDiscountsContainer;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  private CartDiscountsSectionBinding(ConstraintLayout rootView,
      ConstraintLayout cartDiscountsContainer, RecyclerView recyclerView,
      TextView titleText) {
    this.rootView = rootView;
    this.cartDiscountsContainer = cartDiscountsContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CartDiscountsSectionBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The container is the root, so it needs no lookup and no null check; a root that is not a
      // ConstraintLayout fails here with a ClassCastException before any child is searched.
      ConstraintLayout cartDiscountsContainer = (ConstraintLayout) rootView;

      id = R.id.rvCartDiscountsSection;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCartDiscountsSectionTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CartDiscountsSectionBinding((ConstraintLayout) rootView, cartDiscountsContainer,
          recyclerView, titleText);
    }
    // Reached only through a break, so id is the last one assigned; for example, it is
    // R.id.tvCartDiscountsSectionTitle when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
