/*
 * Gson model of a nullable status code and message, both private.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

data class IssuedClubCardResponse(
  @SerializedName("statusCode") private val statusCode: Int?,
  @SerializedName("message") private val message: String?
)
