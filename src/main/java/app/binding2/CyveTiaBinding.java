/*
 * View binding for a screen with a title, a tab layout and a ViewPager2 under a ConstraintLayout
 * root. bind finds the tab layout, the title and the pager in that order inside a labelled block.
 * The first id not found breaks out and is reported by resource name in a NullPointerException;
 * otherwise the three views and the cast root are wrapped.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minor.pizzacompany.R;

public final class CyveTiaBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  private CyveTiaBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root passed to bind, the same view the three lookups searched under.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyveTiaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tlCyveTia;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCyveTiaTitleLabel;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vpCyveTia;
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Field names differ from the ids: tlCyveTia becomes tabLayout, tvCyveTiaTitleLabel becomes
      // titleText and vpCyveTia becomes viewPager.
      return new CyveTiaBinding((ConstraintLayout) rootView, tabLayout, titleText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
