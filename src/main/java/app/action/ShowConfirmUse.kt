package app.action

/**
 * A redeemed coupon is used in store, after the user confirms; value is shopCartId.
 */
data class ShowConfirmUse(
    val shopCartId: String
) : Navigation, Command, Route {
    val value: String
        get() = shopCartId
}

typealias RedeemInStore = ShowConfirmUse

typealias ShowConfirmUseDialog = ShowConfirmUse

typealias ShowInStore = ShowConfirmUse

typealias ShowInStoreCode = ShowConfirmUse

typealias ShowConfirmToUse = ShowConfirmUse
