package com.lanlenia.android.more.account;

// Implemented by the generated component to inject an AccountActivity.
public interface AccountActivityInjector {
  /**
   * Called once per activity, from Hilt_AccountActivity.injectIfNeeded.
   */
  void inject(AccountActivity activity);
}
