/*
 * View binding for a confirmation dialog: bind looks up the cancel view, card and confirm view
 * under a FrameLayout root and wraps them, failing at once if any is absent. It checks the three
 * ids in a fixed order inside a labelled block. The first missing one breaks out with its id still
 * in id, and that id is turned into a resource name for the exception. getRoot returns the same
 * FrameLayout that bind received.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.minor.pizzacompany.R;

public final class ConfirmationDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FrameLayout contentLayout;

  private ConfirmationDialogBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView cancelButton, @NonNull CardView cardLayout, @NonNull TextView confirmButton,
      @NonNull FrameLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.cardLayout = cardLayout;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConfirmationDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.confirmationBtn;
      TextView confirmButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // No lookup here: the content layout is the root itself, so contentLayout and getRoot refer
      // to one object, and a root that is not a FrameLayout fails the cast with
      // ClassCastException.
      FrameLayout contentLayout = (FrameLayout) rootView;

      return new ConfirmationDialogBinding((FrameLayout) rootView, cancelButton, cardLayout,
          confirmButton, contentLayout);
    }
    // The message carries the id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
