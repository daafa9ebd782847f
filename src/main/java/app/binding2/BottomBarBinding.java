/*
 * Abstract data-binding base that exposes a layout's action button and bottom container as final
 * fields. A concrete subclass passes both views in through the protected constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BottomBarBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout bottomContainer;

  protected BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout bottomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bottomContainer = bottomContainer;
  }
}
