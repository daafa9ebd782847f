package app.clubcard

import app.coupon3.QrCodeData
import json.JsonFieldName

/**
 * The JSON key "data" is bound to the property qrCodeData.
 */
internal data class MemberCardQrCode(
  @JsonFieldName("code") private val code: Int?,
  @JsonFieldName("data") val qrCodeData: QrCodeData?,
  @JsonFieldName("httpStatus") private val httpStatus: Int?,
  @JsonFieldName("message") private val message: String?
)
