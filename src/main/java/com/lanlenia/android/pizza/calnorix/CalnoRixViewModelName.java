/*
 * Returns the CalnoRix view model's fully qualified class name as a constant.
 */
package com.lanlenia.android.pizza.calnorix;

public final class CalnoRixViewModelName {
  public static String getClassName() {
    return "com.lanlenia.android.pizza.calnorix.CalnoRixViewModel";
  }
}
