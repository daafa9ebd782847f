/*
 * View binding for the pizza section header layout; it exposes an image, a linear layout and two
 * texts under a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind
 * looks up each child by ID in a fixed order and constructs the binding only when all four are
 * found. If any lookup fails, bind throws a NullPointerException naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class PizzaSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPizzaSectionHeader;

  @NonNull
  public final LinearLayout llPizzaSectionHeader;

  @NonNull
  public final TextView tvPizzaSectionHeader;

  @NonNull
  public final TextView tvPizzaSectionHeaderSeeAll;

  private PizzaSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPizzaSectionHeader, @NonNull LinearLayout llPizzaSectionHeader,
      @NonNull TextView tvPizzaSectionHeader, @NonNull TextView tvPizzaSectionHeaderSeeAll) {
    this.rootView = rootView;
    this.ivPizzaSectionHeader = ivPizzaSectionHeader;
    this.llPizzaSectionHeader = llPizzaSectionHeader;
    this.tvPizzaSectionHeader = tvPizzaSectionHeader;
    this.tvPizzaSectionHeaderSeeAll = tvPizzaSectionHeaderSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PizzaSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view is added by hand below; when attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.viewholder_pizza_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the same root that was just added to parent, if it was added.
    return bind(root);
  }

  @NonNull
  public static PizzaSectionHeaderBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so it names the missing one after a break
    int id;
    // A break jumps past the return to the error path below, with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.ivPizzaSectionHeader;
      ImageView ivPizzaSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPizzaSectionHeader == null) {
        break missingId;
      }

      id = R.id.llPizzaSectionHeader;
      LinearLayout llPizzaSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPizzaSectionHeader == null) {
        break missingId;
      }

      id = R.id.tvPizzaSectionHeader;
      TextView tvPizzaSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPizzaSectionHeader == null) {
        break missingId;
      }

      id = R.id.tvPizzaSectionHeaderSeeAll;
      TextView tvPizzaSectionHeaderSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPizzaSectionHeaderSeeAll == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here even when every child was found.
      return new PizzaSectionHeaderBinding((ConstraintLayout) rootView, ivPizzaSectionHeader,
          llPizzaSectionHeader, tvPizzaSectionHeader, tvPizzaSectionHeaderSeeAll);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
