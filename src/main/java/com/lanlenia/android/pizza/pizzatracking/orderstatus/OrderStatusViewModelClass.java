package com.lanlenia.android.pizza.pizzatracking.orderstatus;

/**
 * Holds the fully qualified class name of the order status view model.
 */
public final class OrderStatusViewModelClass {
  public static String viewModelClassName() {
    // A literal, so it must be updated by hand if the view model is renamed or moved.
    return "com.lanlenia.android.pizza.pizzatracking.orderstatus.OrderStatusViewModel";
  }
}
