/*
 * Returns the constant string naming RecentOrderViewModel, which RecentOrderViewModelKey returns.
 */
package com.lanlenia.android.recentorder;

public final class RecentOrderViewModelName {
    public static String getViewModelName() {
        return "com.lanlenia.android.recentorder.RecentOrderViewModel";
    }
}
