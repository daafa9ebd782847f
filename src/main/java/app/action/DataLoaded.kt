package app.action

import app.coupon3.QrCodeData

/**
 * The QR code that earns points in store.
 */
data class DataLoaded(
    val value: QrCodeData
) : Dialog2
