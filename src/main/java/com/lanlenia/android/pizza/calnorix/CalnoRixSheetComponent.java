package com.lanlenia.android.pizza.calnorix;

/**
 * Injects CalnoRixHnHFragment. It is called once per instance, from
 * CalnoRixSheetBase.inject().
 */
public interface CalnoRixSheetComponent
{
	void injectSheet(CalnoRixHnHFragment fragment);
}
