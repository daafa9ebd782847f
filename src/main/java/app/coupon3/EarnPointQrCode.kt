/*
 * Gson-mapped envelope whose JSON "data" object is read into qrCodeData, beside the code, HTTP
 * status and message.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class EarnPointQrCode(
    @field:SerializedName("code") val code: Int?,
    @field:SerializedName("data") val qrCodeData: QrCodeData?,
    @field:SerializedName("httpStatus") val httpStatus: Int?,
    @field:SerializedName("message") val message: String?
)
