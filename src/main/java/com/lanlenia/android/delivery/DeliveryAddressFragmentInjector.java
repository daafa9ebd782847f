/*
 * Lets Hilt_DeliveryAddressFragment inject the fragment once, on its first attach.
 */
package com.lanlenia.android.delivery;

public interface DeliveryAddressFragmentInjector {
    void injectDeliveryAddressFragment(DeliveryAddressFragment fragment);
}
