package constants

/**
 * The type strings that a menu category (Category.type) or a promotion (Promotion.type) carries.
 */
object CategoryKeys {
    const val PROMOTION = "promotion"
    const val DEAL2CLICK = "deal2click"
    const val promotionType = PROMOTION
    const val productType = "product"
    const val pizza = "pizza"
    const val hiddenListType = "hidden_list"

    fun pizzaType() = pizza

    fun pizzaSpecialType() = "pizza_special"

    fun promotionType() = promotionType

    fun sideType() = "side"

    fun locationType() = "location"

    fun locationAltType() = "location_alt"

    fun cartType() = "cart"

    fun cartAltType() = "cart_alt"

    fun checkoutType() = "checkout"

    fun pizzaListType() = "pizza_list"

    object CategoryTypeNames {
        const val pizza = CategoryKeys.pizza
        const val pizzaCategoryType = pizza
        const val torveTiaType = pizza

        /**
         * Dropped from the menu while promotions are hidden.
         */
        const val excludedType = PROMOTION

        fun getPizzaType() = pizza
    }
}
