package com.lanlenia.android.pizza.pizzatracking.orderstatus;

/**
 * Injects the dependencies of {@link OrderStatusDeliveryFragment}.
 */
public interface OrderStatusDeliveryFragmentInjector {
  /**
   * The object returned by generatedComponent() must implement this, or the cast in inject()
   * throws.
   */
  void injectFragment(OrderStatusDeliveryFragment injectedFragment);
}
