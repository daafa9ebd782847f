package com.lanlenia.android.pizza.pizzatracking.orderstatus;

/**
 * Injects the dependencies of {@link OrderStatusActivity}.
 */
public interface OrderStatusActivityInjector {
  /**
   * The object returned by generatedComponent() must implement this, or the cast in inject()
   * throws.
   */
  void injectActivity(OrderStatusActivity injectedActivity);
}
