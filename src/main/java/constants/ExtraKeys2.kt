package constants

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object ExtraKeys2 {
    const val CATEGORY_ID = "category_id"
    const val ITEM_POSITION = "item_position"
    const val PROMOTION_INDEX = "promotion_index"
    const val ORDER_ITEM_INDEX = "order_item_index"
    const val PRODUCT = "product"
    const val PIZZA = "pizza"
    fun quantityKey() = "quantity"
    fun pageKey() = "page"
    fun selectedIndexKey() = "selected_index"
    fun fallbackIndexKey() = "fallback_index"
    fun dipSauceKey() = "dip_sauce"
    const val INGREDIENT_INDEX = "ingredient_index"
    const val CRUST_INDEX = "crust_index"
    const val SELECTED_SAUCE_INDEX = "selected_sauce_index"
    fun pizzaIdKey() = "pizza_id"
    const val promotionIdKey = "promotion_id"
    const val itemIdKey = "item_id"
    const val optionIdKey = "option_id"
    const val productIdKey = "product_id"
}
