package com.lanlenia.android.pizza.calnorix.pizzatopping;

/**
 * Injects the dependencies of {@link PizzaToppingActivity}.
 */
public interface PizzaToppingActivityInjector {
  /**
   * The object returned by generatedComponent() must implement this, or the cast in inject()
   * throws.
   */
  void injectActivity(PizzaToppingActivity injectedActivity);
}
