package app.coupon3

import ze.c_2

/**
 * The expiry date and server time are plain strings, so comparing them needs parsing first.
 */
data class QrCodeData(
	@field:c_2("qrcode")
	val qrcode: String?,
	@field:c_2("qrcodeExpiryDate")
	val qrcodeExpiryDate: String?,
	@field:c_2("refCode")
	val refCode: String?,
	@field:c_2("serverTime")
	val serverTime: String?
)
