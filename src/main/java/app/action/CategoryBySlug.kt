package app.action

/**
 * A link to a menu category by its slug.
 */
data class CategoryBySlug(
    val categorySlug: String
) : Promotion2
