/*
 * Binding for a map info window, storing its close button, address label and the window's
 * ConstraintLayout. It holds views only. The inflate overloads create it detached with no parent,
 * so the caller decides where it is placed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class LocationMapInfoWindowBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ConstraintLayout windowLayout;

  @NonNull
  public final TextView addressText;

  /**
   * Stores the three views in the order given; the leading arguments go to ViewDataBinding.
   */
  protected LocationMapInfoWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, ConstraintLayout windowLayout, TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.windowLayout = windowLayout;
    this.addressText = addressText;
  }

  @NonNull
  public static LocationMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent, the root's XML layout parameters are not applied through any parent at
    // inflation.
    return ViewDataBinding.<LocationMapInfoWindowBinding>inflateInternal(inflater, R.layout.layout_location_map_info_window, null, false, component);
  }
}
