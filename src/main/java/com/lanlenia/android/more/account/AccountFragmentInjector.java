package com.lanlenia.android.more.account;

// Implemented by the generated component to inject an AccountFragment.
public interface AccountFragmentInjector {
  /**
   * Called once per fragment, from Hilt_AccountFragment.injectIfNeeded.
   */
  void inject(AccountFragment fragment);
}
