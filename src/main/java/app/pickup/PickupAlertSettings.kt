/*
 * Reports pickup alerts as enabled only when the config exists and its flag is true.
 */
package app.pickup

import app.config.PizzaConfigUseCase

class PickupAlertSettings(private val getPizzaConfigUseCase: PizzaConfigUseCase) {

    fun isPickupAlertEnabled(): Boolean {
        return getPizzaConfigUseCase.getPizzaConfig()?.enablePickupAlert == true
    }
}
