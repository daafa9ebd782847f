/*
 * View binding for a saved credit card row: inflate creates the row layout, and bind resolves its
 * item layout, radio button and the delete, expiry and number texts under a ConstraintLayout root.
 * inflate always inflates unattached, adds the view itself when asked, then defers to bind, so
 * both entry points share one lookup path. bind checks the five ids in order inside a labelled
 * block and reports the first missing one by resource name in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class CreditCardItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final TextView numberText;

  private CreditCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull RadioButton radioButton,
      @NonNull TextView deleteText, @NonNull TextView expireDateText,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.radioButton = radioButton;
    this.deleteText = deleteText;
    this.expireDateText = expireDateText;
    this.numberText = numberText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; the view is added just below.
    View root = inflater.inflate(R.layout.viewholder_credit_card_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.llCreditCardItem;
      LinearLayout itemLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.rbCreditCardItem;
      RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvCreditCardItemDelete;
      TextView deleteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvCreditCardItemExpireDate;
      TextView expireDateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expireDateText == null) {
        break missingId;
      }

      id = R.id.tvCreditCardItemNumber;
      TextView numberText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout.
      return new CreditCardItemBinding((ConstraintLayout) rootView, itemLayout, radioButton,
          deleteText, expireDateText, numberText);
    }
    // id holds whichever lookup failed first; e.g. if only the delete text is absent, the two
    // earlier lookups succeed and the delete text's id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
