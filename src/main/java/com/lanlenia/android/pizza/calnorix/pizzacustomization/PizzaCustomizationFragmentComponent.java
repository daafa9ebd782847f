/*
 * Declares the call that injects a PizzaCustomizationFragment;
 * PizzaCustomizationFragmentBase.inject() makes it.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization;

public interface PizzaCustomizationFragmentComponent
{
	void injectFragment(PizzaCustomizationFragment customization);
	
}
