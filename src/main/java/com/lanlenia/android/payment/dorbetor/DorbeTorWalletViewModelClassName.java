package com.lanlenia.android.payment.dorbetor;

/**
 * Holds the view model's fully qualified name as text, the input to DorbeTorWalletViewModelKey.
 */
public final class DorbeTorWalletViewModelClassName {

  public static String getClassName() {
    return "com.lanlenia.android.payment.dorbetor.DorbeTorWalletViewModel";
  }
}
