package com.lanlenia.android.delivery

/**
 * Restrict the interaction with the View Model
 */
interface DeliveryAddressCallbacks : LocationListSource {

    /**
     * Both flags default to false, so a plain call requests neither.
     */
    fun requestSavedLocations(forceUpdate: Boolean = false,
                              showLoader: Boolean = false)
}
