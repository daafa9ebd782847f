package app.action

/**
 * A redeemed coupon can be used in store or online, so the user chooses; value is shopCartId.
 */
data class ShowUsageChannel(
    val shopCartId: String
) : Navigation, Command, Route {
    val value: String
        get() = shopCartId
}

typealias RedeemInStoreAndOnline = ShowUsageChannel

typealias ShowUsageChannelDialog = ShowUsageChannel

typealias ShowInStoreAndOnline = ShowUsageChannel

typealias ShowDeliveryChoice = ShowUsageChannel
