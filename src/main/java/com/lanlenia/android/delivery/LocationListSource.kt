package com.lanlenia.android.delivery

import androidx.lifecycle.LiveData
import com.lanlenia.android.delivery.entity.Location

/**
 * List of locations that might display active location
 */
interface LocationListSource {

    /**
     * List of locations to be shown
     */
    val locations: LiveData<List<Location>>

    /**
     * Select location to be made active
     * @param index Index of the location in the list of [locations]
     */
    fun onSelectLocation(index: Int)
}
