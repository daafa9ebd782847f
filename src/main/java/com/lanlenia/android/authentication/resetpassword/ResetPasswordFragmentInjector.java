/*
 * Hilt_ResetPasswordFragment casts its generated component to this type to inject the fragment.
 */
package com.lanlenia.android.authentication.resetpassword;

/**
 * Injects a {@link ResetPasswordFragment}.
 */
public interface ResetPasswordFragmentInjector {

  /**
   * Called at most once, from the first onAttach.
   */
  void injectFragment(ResetPasswordFragment resetPasswordFragment);
}
