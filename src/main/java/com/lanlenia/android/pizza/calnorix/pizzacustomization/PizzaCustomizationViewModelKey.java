package com.lanlenia.android.pizza.calnorix.pizzacustomization;

public final class PizzaCustomizationViewModelKey implements zs.a_2 {
  public static String getKey() {
    // Derived from the class name, so renaming the view model changes this key.
    return ss.d_2.d(PizzaCustomizationViewModelName.getClassName());
  }
}
