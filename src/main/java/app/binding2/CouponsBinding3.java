/*
 * Binds the views of a coupons screen whose root is a ConstraintLayout: an included filter layout,
 * an included toolbar, a RecyclerView, a SwipeRefreshLayout and an empty-list label. bind looks up
 * each id in a fixed order, wraps each included root in its own binding, and builds the instance
 * only if all five views are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minor.pizzacompany.R;

public final class CouponsBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponsFilterBinding couponsFilter;

  @NonNull
  public final ToolbarBinding lToolbar;

  @NonNull
  public final RecyclerView rvReadyToUse;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyListLabel;

  private CouponsBinding3(@NonNull ConstraintLayout rootView,
      @NonNull CouponsFilterBinding couponsFilter, @NonNull ToolbarBinding lToolbar,
      @NonNull RecyclerView rvReadyToUse, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView emptyListLabel) {
    this.rootView = rootView;
    this.couponsFilter = couponsFilter;
    this.lToolbar = lToolbar;
    this.rvReadyToUse = rvReadyToUse;
    this.refreshLayout = refreshLayout;
    this.emptyListLabel = emptyListLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsBinding3 bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // A break skips the return and lands on the exception below. Views after the missing one are
    // never looked up.
    missingId: {
      id = R.id.lCouponsFilter;
      View lCouponsFilter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lCouponsFilter == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the included layout lacks views that it requires.
      CouponsFilterBinding couponsFilter = CouponsFilterBinding.bind(lCouponsFilter);

      id = R.id.lToolbar;
      View lToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(lToolbar);

      id = R.id.rvReadyToUse;
      RecyclerView readyToUseList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (readyToUseList == null) {
        break missingId;
      }

      // The refreshLayout field comes from id srlReadyToUse, a name unlike the field's.
      id = R.id.srlReadyToUse;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvReadyToUseEmptyListLabel;
      TextView emptyListLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the root view is not a ConstraintLayout.
      return new CouponsBinding3((ConstraintLayout) rootView, couponsFilter, toolbar, readyToUseList,
          refreshLayout, emptyListLabel);
    }
    // For example, if the first four views are found but tvReadyToUseEmptyListLabel is not, id
    // still holds that label's id, and the message ends with its full resource name in the form
    // package:id/tvReadyToUseEmptyListLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
