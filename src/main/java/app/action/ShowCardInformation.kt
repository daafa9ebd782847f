/*
 * Cart2 value holding nullable card fields plus two expiry flags, compared by value.
 */
package app.action

data class ShowCardInformation(
    val cardNumber: String?,
    val expireDate: String?,
    val cardType: String?,
    val isExpired: Boolean,
    val isNearlyExpire: Boolean
) : Cart2
