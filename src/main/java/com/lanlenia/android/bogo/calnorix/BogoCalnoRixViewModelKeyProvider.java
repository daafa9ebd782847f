package com.lanlenia.android.bogo.calnorix;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Key derived from the pizza option view model class name.
 */
public final class BogoCalnoRixViewModelKeyProvider {
  /**
   * The key follows the name string, so editing BogoCalnoRixViewModelName also changes this
   * key.
   */
  public static String getViewModelKey() { return Preconditions.checkNotNullFromProvides(BogoCalnoRixViewModelName.getClassName()); }
}
