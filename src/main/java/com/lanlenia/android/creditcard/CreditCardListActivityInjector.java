/*
 * Lets Hilt_CreditCardListActivity inject the activity once its context becomes available.
 */
package com.lanlenia.android.creditcard;

public interface CreditCardListActivityInjector {
    void injectCreditCardListActivity(CreditCardListActivity activity);
}
