/*
 * Gson reply envelope holding a code, an HTTP status, a message and a MemberCard under data; every
 * field is private.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

data class LinkMemberCardResponse(
  @SerializedName("code") private val code: Int?,
  @SerializedName("data") private val data: MemberCard?,
  @SerializedName("httpStatus") private val httpStatus: Int?,
  @SerializedName("message") private val message: String?
)
