/*
 * Supplies MainViewModel's fully qualified class name for MainViewModelKeyProvider.
 */
package com.lanlenia.android.main;

public final class MainViewModelName {
    public static String getName() {
        return "com.lanlenia.android.main.MainViewModel";
    }
}
