/*
 * Binds a member-card payment validation screen with a ConstraintLayout root: an animation view, a
 * description text and an included toolbar. bind looks up the ids in that order, wraps the toolbar
 * include in its own binding, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.minor.pizzacompany.R;

public final class MemberCardPaymentValidationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ToolbarBinding toolbar;

  private MemberCardPaymentValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView descriptionTextView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.descriptionTextView = descriptionTextView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCardPaymentValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id currently being checked, and the exception reads it after any
      // break.
      id = R.id.avMemberCardPaymentValidation;
      LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The toolbar is found through its include id, lToolbar, as a plain View.
      id = R.id.lToolbar;
      View lToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind can throw by itself if the included layout is missing views it needs.
      ToolbarBinding toolbar = ToolbarBinding.bind(lToolbar);

      // Casting the root fails if it is not a ConstraintLayout.
      return new MemberCardPaymentValidationBinding((ConstraintLayout) rootView, animationView,
          descriptionTextView, toolbar);
    }
    // For example, if only the toolbar include is missing, the message ends in
    // package:id/lToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
