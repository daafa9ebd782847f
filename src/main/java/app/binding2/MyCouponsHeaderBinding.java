/*
 * Wraps the viewholder_my_coupons_header layout as a view binding: inflate builds the view tree,
 * and bind looks up the three required children by id and fails fast if any is missing. The root
 * is a constraint layout that also serves as headerLayout, so getRoot and headerLayout return the
 * same view.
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

public final class MyCouponsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView seeAllText;

  private MyCouponsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView headerIcon,
      @NonNull TextView headerTitle, @NonNull TextView seeAllText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
    this.seeAllText = seeAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view itself, so a call with attachToParent true and a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.viewholder_my_coupons_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id pointing at the view that was not
    // found.
    missingId: {
      // The root itself is this field; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.ivMyCouponsHeader;
      // findChildViewById searches the subtrees of the root's children, not the root view itself.
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.tvMyCouponsHeader;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tvMyCouponsHeaderSeeAll;
      TextView seeAllText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllText == null) {
        break missingId;
      }

      return new MyCouponsHeaderBinding((ConstraintLayout) rootView, headerLayout, headerIcon,
          headerTitle, seeAllText);
    }
    // Turns the missing id into its full resource name, in package:id/name form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
