package com.lanlenia.android.pizza.calnorix;

	/**
	 * Injects CalnoRixFragment. It is called once per instance, from
	 * CalnoRixFragmentBase.inject().
	 */
	public interface CalnoRixFragmentComponent
	{
	
		void injectFragment(CalnoRixFragment fragment);
	}
