package settings

import app.config.PizzaConfigUseCase

/**
 * A scheduled order needs the stores' opening and closing times from the app config; without
 * them scheduling is off and only orders for now can be placed.
 */
class DisableScheduleDeliveryUseCase(private val pizzaConfigUseCase: PizzaConfigUseCase) {
    operator fun invoke(): Boolean = pizzaConfigUseCase.getPizzaConfig().let {
        it?.storeOpenTime == null || it.storeCloseTime == null
    }
}
