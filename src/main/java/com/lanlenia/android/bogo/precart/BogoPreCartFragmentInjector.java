/*
 * The contract a Hilt component must implement to inject a BogoPreCartFragment.
 */
package com.lanlenia.android.bogo.precart;

public interface BogoPreCartFragmentInjector {
    void injectBogoPreCartFragment(BogoPreCartFragment fragment);
}
