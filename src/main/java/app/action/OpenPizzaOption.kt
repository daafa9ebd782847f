package app.action

/**
 * Opens the options of a pizza.
 */
data class OpenPizzaOption(
    val pizzaId: String?
) : Promotion2
