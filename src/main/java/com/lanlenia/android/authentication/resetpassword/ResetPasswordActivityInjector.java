/*
 * Hilt_ResetPasswordActivity casts its generated component to this type to inject the activity.
 */
package com.lanlenia.android.authentication.resetpassword;

/**
 * Injects a {@link ResetPasswordActivity}.
 */
public interface ResetPasswordActivityInjector {

  /**
   * Called at most once, once the context is available.
   */
  void injectActivity(ResetPasswordActivity resetPasswordActivity);
}
