/*
 * Returns the PizzaCustomization view model's fully qualified class name as a fixed string.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization;

public final class PizzaCustomizationViewModelName {
  public static String getClassName() {
    return "com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel";
  }
}
