/*
 * Hilt_ForgotPasswordFragment casts its generated component to this type to inject the fragment.
 */
package com.lanlenia.android.authentication.forgotpassword;

/**
 * Injects a {@link ForgotPasswordFragment}.
 */
public interface ForgotPasswordFragmentInjector {

  /**
   * Called at most once, from the first onAttach.
   */
  void injectFragment(ForgotPasswordFragment forgotPasswordFragment);
}
