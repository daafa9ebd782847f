package com.lanlenia.android.pizza.pizzatracking.orderstatus;

/**
 * Provides the key under which the order status view model is registered.
 */
public final class OrderStatusViewModelKeyProvider {
    public static String key() {
        // The key is computed from the literal class name in OrderStatusViewModelClass.
        return dagger.internal.Preconditions.checkNotNullFromProvides(OrderStatusViewModelClass.viewModelClassName());
    }
}
