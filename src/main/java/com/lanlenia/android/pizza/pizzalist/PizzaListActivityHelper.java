/*
 * Sets the activity's viewModelFactory field to the given factory, with no null check.
 */
package com.lanlenia.android.pizza.pizzalist;

import app.di.ViewModelFactory;

public final class PizzaListActivityHelper {

	public static void bindActivity(PizzaListActivity instance, 
			ViewModelFactory modelFactory)
	{
		instance.viewModelFactory = modelFactory;
	}

}
