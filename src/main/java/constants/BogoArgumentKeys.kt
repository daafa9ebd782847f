package constants

/**
 * Keys of the buy-one-get-one screens. The pizza that the deal's screens hand to each other is the
 * first pizza, and the pizza picked for the second place is the second; the flags that open a
 * screen to change a pizza share one key.
 */
object BogoArgumentKeys {
    const val pizzaKey = "first_pizza"
    fun pizzaKey() = "first_pizza"
    const val firstPizzaKey = "first_pizza"
    fun firstPizzaKey() = "first_pizza"
    const val secondPizzaKey = "second_pizza"
    fun secondPizzaKey() = "second_pizza"
    const val flagKey = "change_mode"
    fun flagKey() = "change_mode"
    fun isChangingPizzaKey() = "changing_pizza"
    const val changingPizzaKey = "changing_pizza"
    const val changeModeKey = "change_mode"
    fun changeModeKey() = "change_mode"
    fun clickedPizzaKey() = "second_pizza"
    fun bogoFlagKey() = "change_mode"
    const val IS_EDIT = "change_mode"

    object Pizza {
        const val key = "first_pizza"
    }
}
