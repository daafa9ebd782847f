package com.lanlenia.android.coupons.specialforyou.details;

import classnames.ClassNameHelper;

import keys.ViewModelKeyProvider;

public final class SpecialForYouDetailsViewModelKey implements ViewModelKeyProvider {
  /**
   * Follows the name string, so the two always change together.
   */
  public static String getKey() {
    return ClassNameHelper.getName(SpecialForYouDetailsViewModelName.getViewModelClassName());
  }
}
