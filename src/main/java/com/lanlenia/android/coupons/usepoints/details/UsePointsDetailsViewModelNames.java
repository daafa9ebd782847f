/*
 * Holds the details view model class name that UsePointsDetailsViewModelKey turns into its key.
 */
package com.lanlenia.android.coupons.usepoints.details;

public final class UsePointsDetailsViewModelNames {
    public static String getViewModelClassName() {
        return "com.lanlenia.android.coupons.usepoints.details.UsePointsDetailsViewModel";
    }
}
