/*
 * Binds a payment screen whose constraint-layout root holds a buy button and two included layouts,
 * each wrapped in its own binding. bind finds the button, then each include's root view, and binds
 * each include right after finding it. The first missing id ends the search with a
 * NullPointerException that names it.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class SelectPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final SelectPaymentBinding2 paymentSelection;

  @NonNull
  public final ToolbarBinding toolbar;

  private SelectPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyButton,
      @NonNull SelectPaymentBinding2 paymentSelection, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.paymentSelection = paymentSelection;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path names the view that was not found.
    missingId: {
      id = R.id.btMemberCardSelectPaymentBuy;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.lSelectPayment;
      // Typed as a plain View because only the include's root is needed here; the nested binding
      // resolves its own children.
      View paymentSelection = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelection == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so any exception from this nested bind propagates ahead of
      // a missing toolbar.
      SelectPaymentBinding2 paymentSelectionBinding = SelectPaymentBinding2.bind(paymentSelection);

      id = R.id.lToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The root cast happens last, after every lookup has succeeded.
      return new SelectPaymentBinding((ConstraintLayout) rootView, buyButton, paymentSelectionBinding,
          toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
