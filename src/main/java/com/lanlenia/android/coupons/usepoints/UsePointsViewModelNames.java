/*
 * Holds the view model class name that UsePointsViewModelKey turns into its key.
 */
package com.lanlenia.android.coupons.usepoints;

public final class UsePointsViewModelNames {
    public static String getViewModelClassName() {
        return "com.lanlenia.android.coupons.usepoints.UsePointsViewModel";
    }
}
