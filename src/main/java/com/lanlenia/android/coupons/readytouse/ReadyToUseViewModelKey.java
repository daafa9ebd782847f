package com.lanlenia.android.coupons.readytouse;

import classnames.ClassNameHelper;

import keys.ViewModelKeyProvider;

public final class ReadyToUseViewModelKey implements ViewModelKeyProvider {
  /**
   * Follows the name string, so the two always change together.
   */
  public static String getKey() {
    return ClassNameHelper.getName(ReadyToUseViewModelName.getViewModelClassName());
  }
}
