package com.lanlenia.android.authentication.resetpassword;

/**
 * Fully qualified class name of the reset password view model.
 */
public final class ResetPasswordViewModelName {
  public static String getClassName() {
    // This is a plain string, so renaming or moving the view model class does not update it.
    return "com.lanlenia.android.authentication.resetpassword.ResetPasswordViewModel";
  }
}
