/*
 * Returns the constant string naming SelectStoreViewModel, which SelectStoreViewModelKey returns.
 */
package com.lanlenia.android.selectstore;

public final class SelectStoreViewModelName {
    public static String getViewModelName() {
        return "com.lanlenia.android.selectstore.SelectStoreViewModel";
    }
}
