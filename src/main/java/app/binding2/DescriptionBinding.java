/*
 * Declares four view references shared by description layouts: a title, a subtitle, a footer text
 * and a ConstraintLayout content area. It has no inflate method, so a subclass must supply the
 * views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Subclasses pass the views in the order title, subtitle, content, footer. The fields are
   * declared in a different order.
   */
  protected DescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, TextView subtitleTextView, ConstraintLayout contentLayout,
      TextView footerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.footerTextView = footerTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }
}
