/*
 * Declares one request for selected addresses; by default it uses the current location.
 */
package com.lanlenia.android.cart

interface AddressSelection {
    fun getSelectedAddresses(
        useSavedAddress: Boolean = false,
        useCurrentLocation: Boolean = true,
        forceRefresh: Boolean = false
    )
}
