package app.action

/**
 * A link to a menu category.
 */
data class CategoryRoute(
    val categoryId: String
) : Promotion2

typealias OpenCategory = CategoryRoute
