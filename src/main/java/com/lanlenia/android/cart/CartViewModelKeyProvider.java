package com.lanlenia.android.cart;

import keys.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class CartViewModelKeyProvider implements ViewModelKeyProvider {
  public static String getKey() {
    // The key comes from the name string, not from a loaded class.
    return ClassNameHelper.toKey(CartViewModelClassName.getClassName());
  }
}
