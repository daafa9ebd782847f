/*
 * The contract a Hilt component must implement to inject a BogoPreCartActivity.
 */
package com.lanlenia.android.bogo.precart;

public interface BogoPreCartActivityInjector {
    void injectBogoPreCartActivity(BogoPreCartActivity activity);
}
