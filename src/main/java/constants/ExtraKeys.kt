/*
 * Holds the string keys of intent extras and arguments, plus two integer item codes. Several keys
 * can be reached both as a const and as a function that return the same string. A screen that
 * writes an extra and the screen that reads it must use names that give the same string, whichever
 * object or form each one picks.
 */
package constants

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object ExtraKeys {
    const val Key = "object"
    const val CHANGE = "change"
    const val SET_SELECTED_ADDRESS = "set_selected_address"
    const val location = "location"
    const val changeAddress = "change_address"
    fun locationKey() = "location"
    fun flagKey() = "flag"
    fun getSize() = "size"
    fun getCrust() = "crust"
    fun getHalfSizeId() = "half_size_id"
    fun getHalfCrustId() = "half_crust_id"
    const val firstIdKey = "first_id"
    const val secondIdKey = "second_id"
    const val thirdIdKey = "third_id"
    const val pizzaId = "pizza_id"
    const val loadItemOnStart = "load_item_on_start"
    fun categoryIdKey() = "category_id"
    fun productIdKey() = "product_id"
    fun positionKey() = "position"
    fun selectedIndexKey() = "selected_index"
    fun productKey() = "product"
    fun categorySlugKey() = "category_slug"
    fun promotionIdKey() = "promotion_id"
    fun flashDealIdKey() = "flash_deal_id"
    const val PROMOTION_ID = "promotion_id"
    const val QUANTITY = "quantity"
    const val MINIMUM_PRICE = "minimum_price"
    const val ITEM_INDEX = "item_index"
    /**
     * These are Ints rather than keys. 7101 and 7102 differ from the codes in RequestCodes (7103
     * to 7109) and in PermissionRequest (7201).
     */
    const val PIZZA_OPTION_ITEM_CODE = 7101
    const val PROMOTION_PRODUCT_ITEM_CODE = 7102
    const val CATEGORY_SLUG = "category_slug"
    const val CATEGORY_ID = "category_id"
    const val PRODUCT = "product"
    const val EXTRA_PIZZA = "pizza"
    const val POSITION = "position"
    const val pizzaType = "pizza"
    const val productType = "product"
    fun pizzaKey() = "pizza"
}
