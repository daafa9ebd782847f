/*
 * Returns the pickup alert message held in the pizza configuration, or null when either the
 * configuration or its message is null.
 */
package app.main.usecase

import app.config.PizzaConfigUseCase
import com.lanlenia.android.common.entity.PickupAlertMessage
import com.lanlenia.android.common.entity.PizzaConfig

class GetPickupAlertMessageUseCase(private val getPizzaConfigUseCase: PizzaConfigUseCase) {

    operator fun invoke(): PickupAlertMessage? {
        val config: PizzaConfig? = getPizzaConfigUseCase.getPizzaConfig()
        return config?.pickupAlertMessage
    }

}
