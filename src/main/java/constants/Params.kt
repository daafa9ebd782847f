package constants

/**
 * Intent, argument and result keys; each value is made from its name, and names that stand for the
 * same extra share one value.
 */
object Params {
    fun torveTiaKey() = "torve_tia"
    const val categoryKey = "category"
    fun categoryKey() = "category"
    const val category = "category"
    const val pizzaIdKey = "filter_id"
    fun pizzaIdKey() = "filter_id"
    fun cartCountKey() = "cart_count"
    fun allPromotionsKey() = "all_promotions"
    const val filterIdKey = "filter_id"
    fun filterIdKey() = "filter_id"
    const val PAN_TYPE = "pan_type"
    fun categoryId() = "category_id"
    fun key() = "key"
    const val categoryIdKey = "category_id"
    fun categoryIdKey() = "category_id"
    const val categorySlugKey = "category_slug"
    fun getSource() = "source"
    fun sourceKey() = "source"
    const val paramKey = "param"
    const val PIZZA_HNH_SIZE = "pizza_hnh_size"
    fun pizzaHnHIdKey() = "pizza_hnh_id"
    fun swapPizzaIdKey() = "swap_pizza_id"
    const val swapPizzaId = "swap_pizza_id"
    fun pizzaSlideKey() = "pizza_slide"
    const val cartItemIdKey = "cart_item_id"
    fun countKey() = "count"
    fun defaults() = "defaults"
}
