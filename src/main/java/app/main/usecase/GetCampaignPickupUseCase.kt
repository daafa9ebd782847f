/*
 * Reads the campaign pickup settings out of the current pizza configuration, yielding null when
 * that configuration itself is null.
 */
package app.main.usecase

import app.config.PizzaConfigUseCase
import com.lanlenia.android.common.entity.CampaignPickup
import com.lanlenia.android.common.entity.PizzaConfig

class GetCampaignPickupUseCase(private val getPizzaConfigUseCase: PizzaConfigUseCase) {

    operator fun invoke(): CampaignPickup? {
        val config: PizzaConfig? = getPizzaConfigUseCase.getPizzaConfig()
        return config?.campaignPickup
    }
}
