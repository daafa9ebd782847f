/*
 * Abstract data-binding holder that exposes a layout's primary Button and secondary TextView as
 * public final fields, set once by the protected constructor after ViewDataBinding receives the
 * component, root and observed-field count.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView secondaryText;

  protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryText = secondaryText;
  }
}
