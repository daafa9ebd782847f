package app.action

/**
 * Navigation and intent action
 */
data class NavigateToCouponsCode(
    val couponTitle: String,
    val couponDescription: String,
    val couponCode: String,
    val image: String,
    val serverTime: String,
    val qrcodeExpiryDate: String,
    val shopCartId: String
) : Intent2,
    Command,
    Route,
    Navigation,
    Warning
