package app.action

/**
 * Interface with no members, implemented by EmptyPromotion and NavigateToPromotion.
 */
interface Promotion2
