package app.action

/**
 * Promotion2 carrying categoryId and promotionId as Strings; value equality compares both fields.
 */
data class NavigateToPromotion(
    val categoryId: String,
    val promotionId: String,
) : Promotion2
