/*
 * View binding for a layout whose only bound view is its ConstraintLayout root, so getRoot and the
 * layout field return the same view.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

public final class ConstraintLayoutBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout layout;

  private ConstraintLayoutBinding(ConstraintLayout rootLayout,
      ConstraintLayout layout) {
    this.rootLayout = rootLayout;
    this.layout = layout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ConstraintLayoutBinding bind(View rootView) {
    // A null view fails here with a message naming rootView. A root that is not a ConstraintLayout
    // fails on the cast below.
    Objects.requireNonNull(rootView, "rootView");
    ConstraintLayout layout = (ConstraintLayout) rootView;
    return new ConstraintLayoutBinding((ConstraintLayout) rootView, layout);
  }
}
