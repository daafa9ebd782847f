package com.lanlenia.android.pizza.calnorix;

/**
 * Injects CalnoRixActivity. It is called once, from Hilt_CalnoRixActivity.inject().
 */
public interface CalnoRixActivityComponent
{
	void injectActivity(CalnoRixActivity optionActivity);
	
}
