/*
 * Declares the call that injects a PizzaListFragment; PizzaListFragmentBase.inject() makes it.
 */
package com.lanlenia.android.pizza.pizzalist;

public interface PizzaListFragmentComponent
{
	void injectFragment(PizzaListFragment fragment);
}
