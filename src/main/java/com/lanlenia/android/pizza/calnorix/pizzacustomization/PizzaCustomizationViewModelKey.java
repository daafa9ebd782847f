/*
 * Returns the PizzaCustomization view model's class name as a key, rejecting null.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization;

public final class PizzaCustomizationViewModelKey {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PizzaCustomizationViewModelName.getClassName());
  }
}
