package com.lanlenia.android.pizza.calnorix.pizzatopping;

/**
 * Provides the key under which the topping view model is registered.
 */
public final class PizzaToppingViewModelKeyProvider {
    public static String key() {
        // The key is computed from the literal class name in PizzaToppingViewModelClass.
        return dagger.internal.Preconditions.checkNotNullFromProvides(PizzaToppingViewModelClass.viewModelClassName());
    }
}
