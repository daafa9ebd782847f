/*
 * Exposes the ViewModel name that LocationFragmentFactory supplies, passed through Dagger's
 * provides check, which throws instead of returning null.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ShowOnMapViewModelLookup {
    /**
     * Returns Preconditions.checkNotNullFromProvides applied to the name from LocationFragmentFactory.
     */
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(LocationFragmentFactory.getViewModelClassName());
    }
}
