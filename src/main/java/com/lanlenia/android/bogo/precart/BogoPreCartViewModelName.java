/*
 * Supplies the view model's fully qualified class name as a constant string.
 */
package com.lanlenia.android.bogo.precart;

public final class BogoPreCartViewModelName {
    public static String getClassName() {
        return "com.lanlenia.android.bogo.precart.BogoPreCartViewModel";
    }
}
