/*
 * Typed holder for the title text, message text and icon image of the high-volume dialog layout,
 * which is inflated from R.layout.dialog_fragment_high_volume.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class HighVolumeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final ImageView iconImage;

  protected HighVolumeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static HighVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument inflate overload rather than to itself, because the extra
    // component argument selects that overload; passing the default component makes both entry
    // points inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // There is no abstract setter or view-model field here, so this binding exposes views only.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_high_volume, root, attachToRoot,
        component);
  }

}
