/*
 * Holds direct references to the views of the card-scanning layout, whose root is a LinearLayout.
 * The static bind method looks up each of the seven required children by id in a fixed order and
 * passes them to the private constructor. The first view that can't be found ends the lookups, and
 * bind throws a NullPointerException naming its id, so an instance always has every reference set.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public final class ScanCardBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final Button addButton;

  public final LinearLayout borderScanner;

  public final PizzaTextInputEditText cardNumberTextView;

  public final TextView infoText;

  public final TextInputLayout nameTextInputLayout;

  public final TextView permissionTextView;

  public final FrameLayout scanCardContainer;

  /**
   * Private: bind is the only way to build one, after every view argument has been checked for
   * null.
   */
  private ScanCardBinding(LinearLayout rootView, Button addButton,
      LinearLayout borderScanner, PizzaTextInputEditText cardNumberTextView,
      TextView infoText, TextInputLayout nameTextInputLayout,
      TextView permissionTextView, FrameLayout scanCardContainer) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.borderScanner = borderScanner;
    this.cardNumberTextView = cardNumberTextView;
    this.infoText = infoText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.permissionTextView = permissionTextView;
    this.scanCardContainer = scanCardContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, addButton first and scanCardContainer last. A view found under the
   * right id but of another class fails its cast with ClassCastException instead of the
   * missing-view error.
   */
  public static ScanCardBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // break skips the return, so the code after the block runs only when a lookup returned null.
    missingId: {
      id = R.id.addButton;
      Button addButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.borderScanner;
      LinearLayout borderScanner = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (borderScanner == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      PizzaTextInputEditText cardNumberTextView = (PizzaTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.nameTextInputLayout;
      TextInputLayout nameTextInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.permissionTextView;
      TextView permissionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (permissionTextView == null) {
        break missingId;
      }

      id = R.id.scanCardContainer;
      FrameLayout scanCardContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scanCardContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs the layout's top view.
      return new ScanCardBinding((LinearLayout) rootView, addButton, borderScanner,
          cardNumberTextView, infoText, nameTextInputLayout, permissionTextView,
          scanCardContainer);
    }
    // id names the failed lookup: if permissionTextView is absent, the first five lookups succeed
    // and id is R.id.permissionTextView when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
