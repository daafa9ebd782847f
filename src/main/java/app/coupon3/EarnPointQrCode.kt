package app.coupon3

import ze.c_2

/**
 * The data key maps to qrCodeData, and every field may be null.
 */
data class EarnPointQrCode(
    @field:c_2("code") val code: Int?,
    @field:c_2("data") val qrCodeData: QrCodeData?,
    @field:c_2("httpStatus") val httpStatus: Int?,
    @field:c_2("message") val message: String?
)
