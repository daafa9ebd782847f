/*
 * Supplies the PizzaList view model's class name as a key, rejecting null.
 */
package com.lanlenia.android.pizza.pizzalist;

public final class PizzaListViewModelKey {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PizzaListViewModelName.getClassName());
  }
}
