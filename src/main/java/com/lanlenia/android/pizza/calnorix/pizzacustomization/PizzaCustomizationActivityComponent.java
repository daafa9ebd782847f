/*
 * Declares the call that injects a PizzaCustomizationActivity;
 * Hilt_PizzaCustomizationActivity.inject() makes it.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization;

public interface PizzaCustomizationActivityComponent
{
	void injectActivity(PizzaCustomizationActivity activity);
}
