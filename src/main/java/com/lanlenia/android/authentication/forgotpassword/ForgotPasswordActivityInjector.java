/*
 * Hilt_ForgotPasswordActivity casts its generated component to this type, then injects the
 * activity through it.
 */
package com.lanlenia.android.authentication.forgotpassword;

/**
 * Injects a {@link ForgotPasswordActivity}.
 */
public interface ForgotPasswordActivityInjector {

  /**
   * Called at most once per activity, once its context is available.
   */
  void injectActivity(ForgotPasswordActivity forgotPasswordActivity);
}
