/*
 * ShowOnMapFragment's Hilt base casts its component to this type to inject the fragment.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap;

public interface ShowOnMapFragmentInjector {
    void injectShowOnMapFragment(ShowOnMapFragment showOnMapFragment);
}
