package com.lanlenia.android.coupons.specialforyou;

import classnames.ClassNameHelper;

import keys.ViewModelKeyProvider;

public final class SpecialForYouViewModelKey implements ViewModelKeyProvider {
  /**
   * Follows the name string, so the two always change together.
   */
  public static String getKey() {
    return ClassNameHelper.getName(SpecialForYouViewModelName.getViewModelClassName());
  }
}
