/*
 * Declares the call that injects a PizzaListActivity; Hilt_PizzaListActivity.inject() makes it.
 */
package com.lanlenia.android.pizza.pizzalist;

public interface PizzaListActivityComponent
{
	void injectActivity(PizzaListActivity activity);

}
