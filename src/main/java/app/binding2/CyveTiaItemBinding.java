/*
 * Binds a list item layout whose root is a ConstraintLayout, holding two images plus a title text
 * and a description text. inflate creates the view from the tier benefits item layout and passes
 * it to bind, which resolves each child by id and throws with the missing child's resource name if
 * one is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class CyveTiaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCyveTiaItem;

  @NonNull
  public final ImageView ivCyveTiaItemGoTo;

  @NonNull
  public final TextView tvCyveTiaItemDesc;

  @NonNull
  public final TextView tvCyveTiaItemTitle;

  private CyveTiaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCyveTiaItem, @NonNull ImageView ivCyveTiaItemGoTo,
      @NonNull TextView tvCyveTiaItemDesc, @NonNull TextView tvCyveTiaItemTitle) {
    this.rootView = rootView;
    this.ivCyveTiaItem = ivCyveTiaItem;
    this.ivCyveTiaItemGoTo = ivCyveTiaItemGoTo;
    this.tvCyveTiaItemDesc = tvCyveTiaItemDesc;
    this.tvCyveTiaItemTitle = tvCyveTiaItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyveTiaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and leaves
    // attaching to the explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_tier_benefits_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyveTiaItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that child's id,
    // so the later lookups are skipped.
    missingId: {
      id = R.id.ivCyveTiaItem;
      ImageView ivCyveTiaItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCyveTiaItem == null) {
        break missingId;
      }

      id = R.id.ivCyveTiaItemGoTo;
      ImageView ivCyveTiaItemGoTo = ViewBindings.findChildViewById(rootView, id);
      if (ivCyveTiaItemGoTo == null) {
        break missingId;
      }

      id = R.id.tvCyveTiaItemDesc;
      TextView tvCyveTiaItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCyveTiaItemDesc == null) {
        break missingId;
      }

      id = R.id.tvCyveTiaItemTitle;
      TextView tvCyveTiaItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCyveTiaItemTitle == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new CyveTiaItemBinding((ConstraintLayout) rootView, ivCyveTiaItem,
          ivCyveTiaItemGoTo, tvCyveTiaItemDesc, tvCyveTiaItemTitle);
    }
    // Builds the message from the first missing child's resource name and throws a
    // NullPointerException instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
