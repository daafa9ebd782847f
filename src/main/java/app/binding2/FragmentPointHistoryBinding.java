/*
 * Binds the point history tree: the root ConstraintLayout, a NestedScrollView, a RecyclerView for
 * entries and a TextView for the empty state. bind looks each child id up in turn under the root.
 * It throws with the missing view's resource name as soon as one lookup returns null, and
 * otherwise returns a binding holding all of the views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public final class FragmentPointHistoryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView nsvPointHistory;

  @NonNull
  public final RecyclerView pointHistoryList;

  @NonNull
  public final TextView tvPointHistoryEmptyList;

  private FragmentPointHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView nsvPointHistory,
      @NonNull RecyclerView pointHistoryList, @NonNull TextView tvPointHistoryEmptyList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nsvPointHistory = nsvPointHistory;
    this.pointHistoryList = pointHistoryList;
    this.tvPointHistoryEmptyList = tvPointHistoryEmptyList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointHistoryBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here even
    // when every child exists.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id keeps the most recent looked-up id, so after a break the message names the view that
      // was missing.
      id = R.id.nsvPointHistory;
      NestedScrollView pointHistoryScroll = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointHistoryScroll == null) {
        break missingId;
      }

      id = R.id.rvPointHistory;
      RecyclerView pointHistoryList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pointHistoryList == null) {
        break missingId;
      }

      id = R.id.tvPointHistoryEmptyList;
      TextView emptyListText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      // The root is passed for both rootView and contentLayout, so getRoot() and contentLayout
      // return the same object.
      return new FragmentPointHistoryBinding(contentLayout, contentLayout,
          pointHistoryScroll, pointHistoryList, emptyListText);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
