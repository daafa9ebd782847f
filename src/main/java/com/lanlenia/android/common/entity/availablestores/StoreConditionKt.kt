/*
 * Decides whether a store accepts an order method. isAvailable picks the delivery or pickup rule,
 * and both checks apply the same tests in order: the all-stores flag, then the include list, then
 * the exclude list.
 */
@file:JvmName("StoreConditionKt")

package com.lanlenia.android.common.entity.availablestores

import app.extensions.whenAllNonNull2
import constants.DeliveryMethod

fun StoreCondition.isAvailable(deliveryMethod: DeliveryMethod, userStoreId: String): Boolean {
    return when (deliveryMethod) {
        DeliveryMethod.DELIVERY -> isDeliveryAvailable(userStoreId)
        // Any other delivery method returns false.
        DeliveryMethod.PICK_UP -> isPickUpAvailable(userStoreId)
        else -> false
    }
}

/**
 * When whenAllNonNull2 yields null, the elvis returns true, so a missing result counts as
 * available.
 */
fun StoreCondition.isDeliveryAvailable(userStoreId: String?): Boolean = delivery.let { delivery ->

    whenAllNonNull2(
            userStoreId,
            delivery
    ) { storeId, delivery ->

        when {
            delivery.areAllStoresAvailable -> true
            delivery.availableStoreIds.isNullOrEmpty() && delivery.exceptionalStoreIds.isNullOrEmpty() -> false
            // Example: with store_ids ["12"] and except_store_ids ["12"], store "12" is available,
            // because a non-empty include list is tested first and the exclude list is then
            // ignored.
            !delivery.availableStoreIds.isNullOrEmpty() -> delivery.availableStoreIds.contains(storeId)
            !delivery.exceptionalStoreIds.isNullOrEmpty() -> !delivery.exceptionalStoreIds.contains(storeId)
            else -> false
        }
    }
} ?: true

fun StoreCondition.isPickUpAvailable(userStoreId: String?): Boolean = pickup.let { pickup ->

    whenAllNonNull2(
            userStoreId,
            pickup
    ) { storeId, pickup ->

        when {
            pickup.areAllStoresAvailable -> true
            pickup.availableStoreIds.isNullOrEmpty() && pickup.exceptionalStoreIds.isNullOrEmpty() -> false
            !pickup.availableStoreIds.isNullOrEmpty() -> pickup.availableStoreIds.contains(storeId)
            !pickup.exceptionalStoreIds.isNullOrEmpty() -> !pickup.exceptionalStoreIds.contains(storeId)
            else -> false
        }
    }
} ?: true
