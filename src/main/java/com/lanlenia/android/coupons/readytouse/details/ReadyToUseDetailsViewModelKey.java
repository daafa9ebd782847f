package com.lanlenia.android.coupons.readytouse.details;

import classnames.ClassNameHelper;

import keys.ViewModelKeyProvider;

public final class ReadyToUseDetailsViewModelKey implements ViewModelKeyProvider {
  /**
   * Follows the name string, so the two always change together.
   */
  public static String getKey() {
    return ClassNameHelper.getName(ReadyToUseDetailsViewModelName.getViewModelClassName());
  }
}
