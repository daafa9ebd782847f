/*
 * View binding that wraps two included layouts, an empty-member card and a toolbar, under a
 * ConstraintLayout root. bind locates each include's root view by id and passes it to that
 * layout's own bind. The first id not found breaks out of the labelled block and is reported by
 * resource name in a NullPointerException.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class NoMemberCardBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final NoMemberCardBinding emptyCard;

  @NonNull
  public final ToolbarBinding toolbar;

  private NoMemberCardBinding3(@NonNull ConstraintLayout rootLayout,
      @NonNull NoMemberCardBinding emptyCard, @NonNull ToolbarBinding toolbar) {
    this.rootLayout = rootLayout;
    this.emptyCard = emptyCard;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NoMemberCardBinding3 bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lNoMemberCard;
      View lNoMemberCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lNoMemberCard == null) {
        break missingId;
      }
      // Bound only after the lookup has succeeded, so no null view reaches
      // NoMemberCardBinding.bind.
      NoMemberCardBinding emptyCard = NoMemberCardBinding.bind(lNoMemberCard);

      id = R.id.lToolbar;
      View lToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(lToolbar);

      // Needs a ConstraintLayout root; any other type fails this cast.
      return new NoMemberCardBinding3((ConstraintLayout) rootView, emptyCard, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
