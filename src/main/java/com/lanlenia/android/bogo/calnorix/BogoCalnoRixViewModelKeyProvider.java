package com.lanlenia.android.bogo.calnorix;

import hiltmarkers.ViewModelKeyProvider;

import hiltkeys.ClassNameHelper;

/**
 * Key derived from the pizza option view model class name.
 */
public final class BogoCalnoRixViewModelKeyProvider implements ViewModelKeyProvider {
  /**
   * The key follows the name string, so editing BogoCalnoRixViewModelName also changes this
   * key.
   */
  public static String getViewModelKey() { return ClassNameHelper.resolve(BogoCalnoRixViewModelName.getClassName()); }
}
