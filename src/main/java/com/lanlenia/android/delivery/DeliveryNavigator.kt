package com.lanlenia.android.delivery

import com.lanlenia.android.delivery.entity.Location

interface DeliveryNavigator {

    /**
     * closes view
     */
    fun close()

    /**
     * navigate to the selected [Location]
     * @param location [Location]
     */
    fun navigateToDeliveryAddress(location: Location? = null)

    /**
     *  when cancelled
     */
    fun onNavigationCancelled()
}
