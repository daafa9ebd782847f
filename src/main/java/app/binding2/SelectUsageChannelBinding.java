/*
 * View binding for a bottom sheet where the user picks between a store channel and an online
 * channel. Both inflate overloads load the layout and hand its root to bind. bind finds two
 * buttons and two texts by id, and throws a NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class SelectUsageChannelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button storeButton;

  public final Button onlineButton;

  public final TextView descText;

  public final TextView titleText;

  private SelectUsageChannelBinding(ConstraintLayout rootView, Button storeButton,
      Button onlineButton, TextView descText, TextView titleText) {
    this.rootView = rootView;
    this.storeButton = storeButton;
    this.onlineButton = onlineButton;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the root where needed.
   */
  public static SelectUsageChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectUsageChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the layout root is returned; with attachToParent true the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_select_usage_channel_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectUsageChannelBinding bind(View rootView) {
    // Tracks the id under search, so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.btSelectUsageChannelAtStore;
      // Lookups run below rootView, in the order store button, online button, description, then
      // title.
      Button storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.btSelectUsageChannelOnline;
      Button onlineButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineButton == null) {
        break missingId;
      }

      id = R.id.tvSelectUsageChannelDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvSelectUsageChannelTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four views were found; rootView must be a ConstraintLayout or this
      // cast throws.
      return new SelectUsageChannelBinding((ConstraintLayout) rootView, storeButton, onlineButton,
          descText, titleText);
    }
    // The resource name of the first missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
