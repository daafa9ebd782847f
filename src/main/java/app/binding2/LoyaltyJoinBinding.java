/*
 * View binding for a loyalty-join layout. bind takes an already inflated FrameLayout root, looks
 * up a join button and a title text view, and wraps them; getRoot returns that root. There is no
 * inflate method, so the caller must inflate the layout first.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class LoyaltyJoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button joinNowButton;

  @NonNull
  public final TextView loyaltyTitleText;

  private LoyaltyJoinBinding(@NonNull FrameLayout rootView, @NonNull Button joinNowButton,
      @NonNull TextView loyaltyTitleText) {
    this.rootView = rootView;
    this.joinNowButton = joinNowButton;
    this.loyaltyTitleText = loyaltyTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyJoinBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set.
    int id;
    // joinNowButton is checked before loyaltyTitleTextView. If both are absent, only joinNowButton
    // is named in the exception.
    missingId: {
      id = R.id.joinNowButton;
      Button joinNowButton = ViewBindings.findChildViewById(rootView, id);
      if (joinNowButton == null) {
        break missingId;
      }

      // The id is loyaltyTitleTextView, while the field is loyaltyTitleText.
      id = R.id.loyaltyTitleTextView;
      TextView loyaltyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException after both children
      // were found.
      return new LoyaltyJoinBinding((FrameLayout) rootView, joinNowButton, loyaltyTitleText);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
