package app.promotionset

/**
 * Handed to the promotion set view model with the other use cases; the screen calls none of its
 * members.
 */
class PromotionSetHolder
