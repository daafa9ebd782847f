/*
 * Lets Hilt_AddDeliveryAddressFragment inject the fragment once, on its first attach.
 */
package com.lanlenia.android.delivery;

public interface AddDeliveryAddressFragmentInjector {
    void injectAddDeliveryAddressFragment(AddDeliveryAddressFragment fragment);
}
