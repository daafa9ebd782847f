package app.action

/**
 * A member card's QR code, with the server time it was made at and its expiry.
 */
data class ShowQrCode(
    val qrCode: String,
    val serverTime: String,
    val expiryDate: String
) : Reward, Refresh {
    val startDate: String
        get() = serverTime

    val expireDate: String
        get() = expiryDate
}

typealias QrCodeReady = ShowQrCode
