/*
 * Supplies the CalnoRix view model's class name as a key, rejecting null.
 */
package com.lanlenia.android.pizza.calnorix;

public final class CalnoRixViewModelKey {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CalnoRixViewModelName.getClassName());
  }
}
