/*
 * Holds the string keys that screens use to pass values through intents and navigation arguments,
 * some as constants and some as functions that return the same strings.
 */
package constants

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object ArgumentKeys {
    /**
     * promoCodeKey(), COUPON_CODE and couponCode() all give "coupon_code", so a value written
     * through one is read through any of the others.
     */
    fun promoCodeKey() = "coupon_code"
    const val USER_DETAILS_KEY = "user_details"
    const val positionKey = "position"
    fun positionKey() = "position"
    fun indexKey() = "index"
    const val COUPON_CODE = "coupon_code"
    const val PROMOTION_ID = "promotion_id"
    const val IS_OPEN_LOYALTY = "is_open_loyalty"
    fun couponCode() = "coupon_code"
    const val LOCATION = "location"
    const val IS_EDIT = "is_edit"
    const val IS_UPDATE_LOCATION = "is_update_location"
    const val SKIP_ADDRESS_FORM = "skip_address_form"
    const val RETURN_RESULT = "return_result"
    const val CHANGE_ADDRESS = "change_address"
    const val SHOW_SEARCH = "show_search"
    const val SHOW_MAP = "show_map"
    const val SHOW_SAVED = "show_saved"
    const val SHOW_DELIVERY_ADDRESS = "show_delivery_address"
    const val DELIVERY_ADDRESS = "delivery_address"
    const val IS_MINIMUM_ORDER_AMOUNT_NOT_REACHED = "is_minimum_order_amount_not_reached"
    const val usingCurrentLocation = "using_current_location"
    const val flagL = "flag_l"
    const val flagM = "flag_m"
    const val serviceType = "service_type"
    const val tableOrderKey = "table_order"
    const val checkoutKey = "checkout"
    /**
     * getQuantity() and quantityKey are both "quantity", just as positionKey and positionKey() are
     * both "position"; changing one of a pair without the other splits the extra into two keys.
     */
    fun getQuantity() = "quantity"
    const val quantityKey = "quantity"
    fun storeIdKey() = "store_id"
    const val PICK_UP = "pick_up"
}
