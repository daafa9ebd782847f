/*
 * Binds the main menu's my-coupons block from a ConstraintLayout root: a view-all button, an inner
 * ConstraintLayout and an availability TextView. bind finds them by id in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class MainMenuMyCouponsBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final Button viewAllButton;

  /**
   * Found by its own id below the root, so it is a separate layout from rootView even though both
   * are ConstraintLayouts.
   */
  public final ConstraintLayout couponsLayout;

  public final TextView availableText;

  private MainMenuMyCouponsBinding(ConstraintLayout rootView,
      Button viewAllButton, ConstraintLayout couponsLayout,
      TextView availableText) {
    this.rootView = rootView;
    this.viewAllButton = viewAllButton;
    this.couponsLayout = couponsLayout;
    this.availableText = availableText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root itself is not looked up by id and only has to be a ConstraintLayout for the final
   * cast, while each child lookup must return non-null; for example, a layout lacking
   * btMainMenuMyCouponsViewAll fails on the first check and reports that id.
   */
  public static MainMenuMyCouponsBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.btMainMenuMyCouponsViewAll;
      Button viewAllButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      id = R.id.clMainMenuMyCoupons;
      ConstraintLayout couponsLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (couponsLayout == null) {
        break missingId;
      }

      id = R.id.tvMainMenuMyCouponsAvailable;
      TextView availableText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (availableText == null) {
        break missingId;
      }

      return new MainMenuMyCouponsBinding((ConstraintLayout) rootView, viewAllButton, couponsLayout,
          availableText);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
