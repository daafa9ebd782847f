/*
 * Checks a store against the current location for a pickup alert, using the configured alert
 * distance.
 */
package app.pickup

import android.location.Location
import com.lanlenia.android.common.entity.Store
import app.config.PizzaConfigUseCase

class PickupAlertRange(private val getPizzaConfigUseCase: PizzaConfigUseCase) {

    fun isWithinPickupAlertDistance(store: Store, currentLocation: Location): Boolean {
        // The distance is multiplied by 1000, so 0.4 becomes 400 and passes a limit of 500; a
        // missing config or limit gives false.
        return getPizzaConfigUseCase.getPizzaConfig()?.pickupAlertDistance?.let { distance ->
            ((store.getDistanceToLocation(currentLocation) * 1000) <= distance.toLong())
        } ?: false
    }

}
