/*
 * Binds a dialog container layout whose root is a ConstraintLayout to its single RelativeLayout
 * child, which bind looks up by id.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class DialogFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlDialogFragmentContainer;

  private DialogFragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlDialogFragmentContainer) {
    this.rootView = rootView;
    this.rlDialogFragmentContainer = rlDialogFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    // If the RelativeLayout is absent, control breaks out of this block and the code below throws
    // a NullPointerException naming that id's resource; otherwise the root is cast to
    // ConstraintLayout and wrapped.
    missingId: {
      id = R.id.rlDialogFragmentContainer;
      RelativeLayout rlDialogFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogFragmentContainer == null) {
        break missingId;
      }

      return new DialogFragmentContainerBinding((ConstraintLayout) rootView,
          rlDialogFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
