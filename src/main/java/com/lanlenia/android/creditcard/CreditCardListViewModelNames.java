/*
 * Holds the view model class name that CreditCardListViewModelKey turns into its key.
 */
package com.lanlenia.android.creditcard;

public final class CreditCardListViewModelNames {
    public static String getViewModelClassName() {
        return "com.lanlenia.android.creditcard.CreditCardListViewModel";
    }
}
