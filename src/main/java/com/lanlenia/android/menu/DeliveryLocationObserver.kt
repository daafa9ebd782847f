/*
 * Writes a received location's address into the description box's increaseCounter text, but only
 * while the view model's order method is DELIVERY. A null location or any other method leaves the
 * view unchanged.
 */
package com.lanlenia.android.menu

import com.lanlenia.android.delivery.entity.Location
import constants.DeliveryMethod

class DeliveryLocationObserver(
    private val model: MenuViewModel,
    private val fragment: MenuFragment,
) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        location?.also { deliveryLocation ->
            when (model.orderMethod) {
                DeliveryMethod.DELIVERY -> fragment.binding.descriptionBox.increaseCounter.text =
                    deliveryLocation.address
                else -> Unit
            }
        }
    }
}
