/*
 * Derives a pickup time by subtracting the configured ready-for-pickup minutes and an offset from
 * the driver's promise time; no promise time yields null.
 */
package domain.tracking

import cartstorage.PreferenceStorage

import com.lanlenia.android.common.entity.OrderDriver

class PickupTimeCalculator(private val preferenceStorage: PreferenceStorage) {

    fun calculatePickupTime(orderDriver: OrderDriver, offsetMillis: Long): Long? {
        val promiseTime = orderDriver.promiseTime?.time ?: return null
        val pickupMinutes = preferenceStorage.getPizzaConfig()?.readyForPickup  ?: 0
        val pickupMillis = pickupMinutes * MINUTE_TO_MILLIS
        // E.g. promise 1_000_000, 5 minutes (300_000) and offset 100_000 give 600_000.
        return promiseTime - pickupMillis - offsetMillis
    }

    companion object {
        private const val MINUTE_TO_MILLIS = 60_000L
    }
}
