package com.lanlenia.android.authentication.resetpassword;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Key derived from the reset password view model class name.
 */
public final class ResetPasswordViewModelKeyProvider {
  /**
   * The key follows the name string, so editing ResetPasswordViewModelName also changes this key.
   */
  public static String getViewModelKey() { return Preconditions.checkNotNullFromProvides(ResetPasswordViewModelName.getClassName()); }
}
