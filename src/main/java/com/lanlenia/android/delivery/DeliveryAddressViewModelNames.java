/*
 * Holds the view model class name that DeliveryAddressViewModelKey turns into its key.
 */
package com.lanlenia.android.delivery;

public final class DeliveryAddressViewModelNames {
    public static String getViewModelClassName() {
        return "com.lanlenia.android.delivery.DeliveryAddressViewModel";
    }
}
