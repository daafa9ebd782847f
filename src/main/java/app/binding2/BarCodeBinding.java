/*
 * Abstract data-binding holder for a screen built from a coordinator layout, a toolbar, a card, a
 * bar code view and several text labels. The protected constructor forwards the binding component,
 * root view and observed-field count to ViewDataBinding. It then stores each view in a public
 * final field, so callers read the views directly without lookups, and the fields never change
 * after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.common.ui.BarCodeView;

public abstract class BarCodeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BarCodeView barCodeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView shortDescriptionTextView;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views are matched by position, so the five TextView arguments can be swapped by a caller
   * without any type error.
   */
  protected BarCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout rootLayout, BarCodeView barCodeView, TextView titleText,
      TextView subtitleText, CoordinatorLayout coordinatorLayout, TextView shortDescriptionTextView,
      TextView secondLabel, TextView thirdLabel, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.barCodeView = barCodeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.coordinatorLayout = coordinatorLayout;
    this.shortDescriptionTextView = shortDescriptionTextView;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.toolbar = toolbar;
  }
}
