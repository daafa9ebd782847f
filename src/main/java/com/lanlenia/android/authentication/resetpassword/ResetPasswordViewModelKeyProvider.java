package com.lanlenia.android.authentication.resetpassword;

import hiltmarkers.ViewModelKeyProvider;

import hiltkeys.ClassNameHelper;

/**
 * Key derived from the reset password view model class name.
 */
public final class ResetPasswordViewModelKeyProvider implements ViewModelKeyProvider {
  /**
   * The key follows the name string, so editing ResetPasswordViewModelName also changes this key.
   */
  public static String getViewModelKey() { return ClassNameHelper.resolve(ResetPasswordViewModelName.getClassName()); }
}
