/*
 * Gson model that wraps a nested IssuedClubCardResponse; only status and message are public, and
 * response and name stay private.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

data class IssuedClubCardResponseData(
  @SerializedName("response") private val response: IssuedClubCardResponse?,
  @SerializedName("status") val status: Int?,
  @SerializedName("message") val message: String?,
  @SerializedName("name") private val name: String?,
)
