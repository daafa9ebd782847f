package app.action

/**
 * Opens the pizzas of a category.
 */
data class OpenPizzaList(
    val categoryId: String?
) : Promotion2
