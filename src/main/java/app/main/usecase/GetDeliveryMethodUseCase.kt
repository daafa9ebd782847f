/*
 * Loads the saved delivery method from preference storage; a missing stored value reaches
 * fromValue as an empty string.
 */
package app.main.usecase

import cartstorage.PreferenceStorage
import constants.DeliveryMethod
import io.AppKeys

class GetDeliveryMethodUseCase(
    private val preferenceStorage: PreferenceStorage
) {
    operator fun invoke(): DeliveryMethod =
        DeliveryMethod.fromValue(
            preferenceStorage.getString2(AppKeys.deliveryMethodKey).orEmpty()
        )
}
