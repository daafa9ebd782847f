package constants

/**
 * What the topping screen changes the pizza of: a pizza, a promotion set's pizza or a half of a
 * half-and-half pizza (extra "change_topping_for"). An unknown string reads as PIZZA.
 */
enum class ToppingType(val value: String) {
    PIZZA("pizza"),
    PROMOTION_SET("promotion_set"),
    PIZZA_HNH("pizza_hnh");

    companion object {
        fun fromValue(value: String?): ToppingType = values().firstOrNull { it.value == value } ?: PIZZA

        fun fromString(value: String?): ToppingType = fromValue(value)
    }
}
