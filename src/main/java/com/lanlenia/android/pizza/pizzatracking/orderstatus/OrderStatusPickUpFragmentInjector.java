package com.lanlenia.android.pizza.pizzatracking.orderstatus;

/**
 * Injects the dependencies of {@link OrderStatusPickUpFragment}.
 */
public interface OrderStatusPickUpFragmentInjector {
  /**
   * The object returned by generatedComponent() must implement this, or the cast in inject()
   * throws.
   */
  void injectFragment(OrderStatusPickUpFragment injectedFragment);
}
