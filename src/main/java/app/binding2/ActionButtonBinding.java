/*
 * Abstract ViewDataBinding base that holds a button and a linear layout; a subclass finds both
 * views in the layout and passes them in, and the remaining arguments go to the base class.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout contentLayout;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
  }
}
