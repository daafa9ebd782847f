/*
 * Gson envelope that maps the JSON key data to qrCodeData, a QrCodeData; its other three fields
 * are private.
 */
package app.clubcard

import app.coupon3.QrCodeData
import com.google.gson.annotations.SerializedName

data class MemberCardQrCode(
  @SerializedName("code") private val code: Int?,
  @SerializedName("data") val qrCodeData: QrCodeData?,
  @SerializedName("httpStatus") private val httpStatus: Int?,
  @SerializedName("message") private val message: String?
)
