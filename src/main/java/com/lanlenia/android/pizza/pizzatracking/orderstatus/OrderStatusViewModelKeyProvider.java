package com.lanlenia.android.pizza.pizzatracking.orderstatus;

/**
 * Provides the key under which the order status view model is registered.
 */
public final class OrderStatusViewModelKeyProvider implements zs.a_2 {
    public static String key() {
        // The key is computed from the literal class name in OrderStatusViewModelClass.
        return ss.d_2.d(OrderStatusViewModelClass.viewModelClassName());
    }
}
