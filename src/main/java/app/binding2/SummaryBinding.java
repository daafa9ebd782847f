/*
 * Abstract data-binding base that exposes two container layouts and three text views as final
 * fields, set once by the constructor from views that a subclass finds in the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
  public final LinearLayout firstContainerLayout;

  public final LinearLayout secondContainerLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * The three TextView parameters come first and in a different order from the fields; passing
   * them in the wrong order compiles but mislabels the views.
   */
  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText, TextView valueText,
      LinearLayout firstContainerLayout, LinearLayout secondContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstContainerLayout = firstContainerLayout;
    this.secondContainerLayout = secondContainerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
