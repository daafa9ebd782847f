package app.action

/**
 * No promo code is applied.
 */
object ShowNoPromoCode : Action, ViewState
