package com.lanlenia.android.pizza.calnorix.pizzatopping;

/**
 * Holds the fully qualified class name of the topping view model.
 */
public final class PizzaToppingViewModelClass {
  public static String viewModelClassName() {
    // A literal, so it must be updated by hand if the view model is renamed or moved.
    return "com.lanlenia.android.pizza.calnorix.pizzatopping.PizzaToppingViewModel";
  }
}
