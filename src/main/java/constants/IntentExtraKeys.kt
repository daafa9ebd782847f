package constants

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object IntentExtraKeys {
    const val IS_EDIT_LOCATION = "is_edit_location"
    const val LOCATION = "location"
    const val IS_RETURN_RESULT = "return_result"
    const val IS_FROM_CART = "is_from_cart"
    const val IS_CONFIRM_LOCATION = "is_confirm_location"
    const val IS_SWITCH_ORDER_METHOD = "is_switch_order_method"
    const val ORDER_METHOD = "delivery_method"
    const val IS_ADDRESS_REQUIRED = "is_address_required"
    fun keyFromMain() = "from_main"
    fun keyDeliveryMethod() = "delivery_method"
    fun keyAddressMap() = "address_map"
    fun keyIsPickup() = "is_pickup"
    fun keyIsCurrent() = IS_RETURN_RESULT
    fun keyIsOnboarding() = "is_onboarding"
    fun keyIsLocationDelivery() = "is_location_delivery"
    fun keyLocation() = "location"
    fun keyIsSkipped() = "is_skipped"
    fun keyIsStandalone() = "is_standalone"
    fun nearMe() = "near_me"
}
