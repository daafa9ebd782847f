package com.lanlenia.android.checkout;

import keys.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class CheckoutViewModelKeyProvider implements ViewModelKeyProvider {
  public static String getKey() {
    // The key is computed from the name string, so renaming the class needs this string updated.
    return ClassNameHelper.toKey(CheckoutViewModelClassName.getClassName());
  }
}
