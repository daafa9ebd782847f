/*
 * Lets Hilt_CreditCardListFragment inject the fragment once, on its first attach.
 */
package com.lanlenia.android.creditcard;

public interface CreditCardListFragmentInjector {
    void injectCreditCardListFragment(CreditCardListFragment fragment);
}
