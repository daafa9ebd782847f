/*
 * ShowOnMapActivity's Hilt base casts its component to this type to inject the activity.
 */
package com.lanlenia.android.pizza.pizzatracking.showonmap;

public interface ShowOnMapActivityInjector {
    void injectShowOnMapActivity(ShowOnMapActivity showOnMapActivity);
}
