/*
 * Abstract data binding that exposes a button and a text view as final public fields, which the
 * constructor sets once for a concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
  public final Button button;

  public final TextView textView;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
  }
}
