/*
 * Abstract data binding for the flash-deal-ended dialog layout, exposing its button and text view.
 * Both inflate methods end in inflateInternal with R.layout.dialog_fragment_flash_deal_ended. That
 * call creates the binding registered for the layout and returns it cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class FlashDealEndedBinding extends ViewDataBinding {
  public final Button button;

  public final TextView textView;

  protected FlashDealEndedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent(). Call inflateWithComponent to pass a different
   * one.
   */
  public static FlashDealEndedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashDealEndedBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Throws ClassCastException if the binding created for this layout does not extend
    // FlashDealEndedBinding.
    return (FlashDealEndedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_flash_deal_ended, root, attachToRoot, bindingComponent);
  }
}
