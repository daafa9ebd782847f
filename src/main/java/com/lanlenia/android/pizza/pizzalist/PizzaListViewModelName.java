/*
 * Returns the PizzaList view model's fully qualified class name as a constant.
 */
package com.lanlenia.android.pizza.pizzalist;

public final class PizzaListViewModelName {
  public static String getClassName() {
    return "com.lanlenia.android.pizza.pizzalist.PizzaListViewModel";
  }
}
