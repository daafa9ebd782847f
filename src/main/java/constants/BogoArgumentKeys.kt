package constants

/**
 * Keys of the buy-one-get-one screens. pizzaKey, the pizza that a deal starts with, is the first
 * pizza's key; pizzaKey() is the key of the one pizza that the deal's screens hand to each other.
 */
object BogoArgumentKeys {
    const val pizzaKey = "first_pizza"
    fun pizzaKey() = "pizza"
    const val firstPizzaKey = "first_pizza"
    fun firstPizzaKey() = "first_pizza"
    const val secondPizzaKey = "second_pizza"
    fun secondPizzaKey() = "second_pizza"
    const val flagKey = "flag"
    fun flagKey() = "flag"
    fun isChangingPizzaKey() = "changing_pizza"
    const val changingPizzaKey = "changing_pizza"
    const val changeModeKey = "change_mode"
    fun changeModeKey() = "change_mode"
    fun clickedPizzaKey() = "clicked_pizza"
    fun bogoFlagKey() = "bogo_flag"
    const val IS_EDIT = "is_edit"

    object Pizza {
        const val key = "first_pizza"
    }
}
