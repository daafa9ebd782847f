package com.lanlenia.android.payment.dorbetor;

public final class DorbeTorWalletViewModelKey {

  public static String getKey() {
    // The key comes from a fixed string, so moving or renaming DorbeTorWalletViewModel needs this
    // name updated.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DorbeTorWalletViewModelClassName.getClassName());
  }
}
