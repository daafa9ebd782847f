/*
 * Gson model for a QR code payload with its reference code and timing strings.
 */
package app.coupon3

import com.google.gson.annotations.SerializedName

data class QrCodeData(
	@field:SerializedName("qrcode")
	val qrcode: String?,
	@field:SerializedName("qrcodeExpiryDate")
	val qrcodeExpiryDate: String?,
	@field:SerializedName("refCode")
	val refCode: String?,
	@field:SerializedName("serverTime")
	val serverTime: String?
)
