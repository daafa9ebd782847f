/*
 * Binds the loyalty one-time-code verification screen. It keeps references to the input field,
 * submit button, progress bar, timer and resend area, error, phone and info texts, and the
 * toolbar. It declares setViewModel so that a concrete subclass can drive those views from a
 * LoyaltyOtpVerificationViewModel. The screen is inflated detached and the caller attaches the
 * returned root. Until setViewModel is called, the protected view model field stays null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.android.loyalty_program.ui.otp.LoyaltyOtpVerificationViewModel;

public abstract class FragmentLoyaltyOtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  /**
   * The text entry field, kept under the name it has in the layout.
   */
  @NonNull
  public final EditText etLoyaltyOptVerificationTransparent;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout resendLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView infoText;

  /**
   * Read by the subclass's binding expressions; it is null until setViewModel runs and can be
   * reset to null because the setter accepts null.
   */
  protected LoyaltyOtpVerificationViewModel viewModel;

  protected FragmentLoyaltyOtpVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, EditText etLoyaltyOptVerificationTransparent, FrameLayout contentFrame,
      LinearLayout resendLayout, ProgressBar progressBar, TextView titleText, Toolbar toolbar,
      TextView descriptionText, TextView timerText, TextView resendText, TextView errorText,
      TextView phoneText, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.etLoyaltyOptVerificationTransparent = etLoyaltyOptVerificationTransparent;
    this.contentFrame = contentFrame;
    this.resendLayout = resendLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.errorText = errorText;
    this.phoneText = phoneText;
    this.infoText = infoText;
  }

  /**
   * Abstract here, so the concrete binding decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable LoyaltyOtpVerificationViewModel viewModel);

  @NonNull
  public static FragmentLoyaltyOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoyaltyOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Null parent with attachToRoot false: the returned root has no parent, which suits a
    // fragment's onCreateView returning it unchanged.
    return ViewDataBinding.<FragmentLoyaltyOtpVerificationBinding>inflateInternal(inflater, R.layout.fragment_loyalty_otp_verification, null, false, component);
  }
}
