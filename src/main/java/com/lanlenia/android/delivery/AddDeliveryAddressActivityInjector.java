/*
 * Lets Hilt_AddDeliveryAddressActivity inject the activity once its context becomes available.
 */
package com.lanlenia.android.delivery;

public interface AddDeliveryAddressActivityInjector {
    void injectAddDeliveryAddressActivity(AddDeliveryAddressActivity activity);
}
