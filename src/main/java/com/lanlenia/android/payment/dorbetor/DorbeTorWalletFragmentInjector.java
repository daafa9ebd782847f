package com.lanlenia.android.payment.dorbetor;

// Implemented by the generated component to inject a DorbeTorWalletFragment.
public interface DorbeTorWalletFragmentInjector {
  /**
   * Called once per fragment, from Hilt_DorbeTorWalletFragment.injectIfNeeded.
   */
  void inject(DorbeTorWalletFragment fragment);
}
