/*
 * Binds a forgot-password form with a ConstraintLayout root: a button, an email input and a
 * FrameLayout. bind looks up the three ids in that order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public final class ForgotPasswordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final PizzaTextInputEditText etForgotPasswordEmail;

  @NonNull
  public final FrameLayout flForgotPassword;

  private ForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnForgotPassword, @NonNull PizzaTextInputEditText etForgotPasswordEmail,
      @NonNull FrameLayout flForgotPassword) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.etForgotPasswordEmail = etForgotPasswordEmail;
    this.flForgotPassword = flForgotPassword;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception can name the view that failed.
    int id;
    missingId: {
      id = R.id.btnForgotPassword;
      // A view that exists but is not a Button makes this cast throw ClassCastException instead of
      // reporting a missing id.
      Button btnForgotPassword = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.etForgotPasswordEmail;
      PizzaTextInputEditText etForgotPasswordEmail = (PizzaTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etForgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.flForgotPassword;
      // Reached only if the button and the email field were both found.
      FrameLayout flForgotPassword = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flForgotPassword == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ForgotPasswordBinding((ConstraintLayout) rootView, btnForgotPassword,
          etForgotPasswordEmail, flForgotPassword);
    }
    // For example, a missing flForgotPassword produces a message ending in
    // package:id/flForgotPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
