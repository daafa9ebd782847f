package com.lanlenia.android.pizza.calnorix.pizzatopping;

/**
 * Injects the dependencies of {@link PizzaToppingFragment}.
 */
public interface PizzaToppingFragmentInjector {
  /**
   * The object returned by generatedComponent() must implement this, or the cast in inject()
   * throws.
   */
  void injectFragment(PizzaToppingFragment injectedFragment);
}
