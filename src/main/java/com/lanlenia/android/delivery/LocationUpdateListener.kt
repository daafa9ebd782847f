/*
 * Receives an updated, possibly null, location together with a fetchDelivery flag.
 */
package com.lanlenia.android.delivery

import com.lanlenia.android.delivery.entity.Location

interface LocationUpdateListener {
    fun notifyLocationUpdated(location: Location?, fetchDelivery: Boolean)
}
