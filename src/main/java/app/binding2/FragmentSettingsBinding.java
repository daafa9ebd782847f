/*
 * Binding for the settings fragment, exposing two checkable language options, a notification
 * switch and the two row layouts that hold them. No binding variables are declared, so the caller
 * reads and writes the checked and switched states directly on these fields. Inflation goes
 * through the overloads below, which take a parent and an attach flag.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.CheckableTextView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Stored alongside languageThaiCheckableTextView; this class does not link their checked states,
   * so any exclusive choice between them must be kept by the caller.
   */
  @NonNull
  public final CheckableTextView languageEnglishCheckableTextView;

  @NonNull
  public final CheckableTextView languageThaiCheckableTextView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final LinearLayout secondRow;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableTextView languageEnglishCheckableTextView, CheckableTextView languageThaiCheckableTextView, LinearLayout firstRow,
      SwitchCompat notificationSwitch, LinearLayout secondRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageEnglishCheckableTextView = languageEnglishCheckableTextView;
    this.languageThaiCheckableTextView = languageThaiCheckableTextView;
    this.firstRow = firstRow;
    this.notificationSwitch = notificationSwitch;
    this.secondRow = secondRow;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }
}
