/*
 * Lets Hilt_DeliveryAddressActivity inject the activity once its context becomes available.
 */
package com.lanlenia.android.delivery;

public interface DeliveryAddressActivityInjector {
    void injectDeliveryAddressActivity(DeliveryAddressActivity activity);
}
