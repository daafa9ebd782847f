/*
 * Gson envelope whose only public field is data, a MemberCardData; code, HTTP status and message
 * are private.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

data class MemberCardList(
  @SerializedName("code") private val code: Int?,
  @SerializedName("data") val data: MemberCardData?,
  @SerializedName("httpStatus") private val httpStatus: Int?,
  @SerializedName("message") private val message: String?
)
