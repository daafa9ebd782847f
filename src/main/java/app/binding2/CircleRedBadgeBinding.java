/*
 * Abstract data-binding base for the layout_circle_red_badge layout, exposing its badge TextView.
 * Inflation goes through ViewDataBinding.inflateInternal, which creates the binding class
 * registered for that layout. The three-argument overload fills in DataBindingUtil's default
 * component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class CircleRedBadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeText;

  protected CircleRedBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
  }

  @NonNull
  public static CircleRedBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally in DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleRedBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be the ViewGroup that receives the inflated view;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<CircleRedBadgeBinding>inflateInternal(inflater, R.layout.layout_circle_red_badge, root, attachToRoot, component);
  }
}
