/*
 * Binds a ConstraintLayout root holding the RecyclerView rvCyveTia and the TextView tvCyveTiaDesc,
 * which are exposed as benefitsList and description. bind looks up the two ids in that order and
 * throws a NullPointerException naming whichever id it fails to find first.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public final class CyveTiaBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final TextView description;

  private CyveTiaBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitsList, @NonNull TextView description) {
    this.rootView = rootView;
    this.benefitsList = benefitsList;
    this.description = description;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyveTiaBinding2 bind(@NonNull View rootView) {
    // id keeps the id currently being looked up, which the exception reads after a break.
    int id;
    missingId: {
      id = R.id.rvCyveTia;
      RecyclerView rvCyveTia = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvCyveTia == null) {
        break missingId;
      }

      id = R.id.tvCyveTiaDesc;
      TextView tvCyveTiaDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCyveTiaDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CyveTiaBinding2((ConstraintLayout) rootView, rvCyveTia, tvCyveTiaDesc);
    }
    // getResourceName gives the full name, such as package:id/tvCyveTiaDesc when only the
    // description is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
