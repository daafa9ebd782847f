package com.lanlenia.android.payment.dorbetor;

public final class DorbeTorWalletViewModelKey implements providers.ViewModelKeyProvider {

  public static String getKey() {
    // The key comes from a fixed string, so moving or renaming DorbeTorWalletViewModel needs this
    // name updated.
    return helpers.ClassNameHelper.toKey(DorbeTorWalletViewModelClassName.getClassName());
  }
}
