/*
 * Stores the delivery method's value under the same preference key that GetDeliveryMethodUseCase
 * reads back.
 */
package app.main.usecase

import cartstorage.PreferenceStorage
import constants.DeliveryMethod
import io.AppKeys

class SaveDeliveryMethodUseCase(
    private val preferenceStorage: PreferenceStorage
) {
    operator fun invoke(deliveryMethod: DeliveryMethod) {
        preferenceStorage.putString2(AppKeys.deliveryMethodKey, deliveryMethod.value)
    }
}
