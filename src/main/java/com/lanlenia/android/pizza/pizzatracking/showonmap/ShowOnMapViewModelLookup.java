package com.lanlenia.android.pizza.pizzatracking.showonmap;

import ss.d_2;

import zs.a_2;

public final class ShowOnMapViewModelLookup implements a_2 {
    /**
     * Returns d_2.d applied to the name from LocationFragmentFactory.
     */
    public static String getViewModelName() {
        return d_2.d(LocationFragmentFactory.getViewModelClassName());
    }
}
