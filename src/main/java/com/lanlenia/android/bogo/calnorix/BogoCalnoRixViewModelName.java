package com.lanlenia.android.bogo.calnorix;

/**
 * Fully qualified class name of the pizza option view model.
 */
public final class BogoCalnoRixViewModelName {
  public static String getClassName() {
    // This is a plain string, so renaming or moving the view model class does not update it.
    return "com.lanlenia.android.bogo.calnorix.BogoCalnoRixViewModel";
  }
}
