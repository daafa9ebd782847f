/*
 * Gson model of a single card, with every field nullable because Gson can leave missing JSON keys
 * null. Only cardNumber, cardType and dateExpire can be read from outside.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

data class MemberCard(
  @SerializedName("cardGraphicURL") private val cardGraphicURL: String?,
  @SerializedName("cardNumber") val cardNumber: String?,
  @SerializedName("cardStatus") private val cardStatus: String?,
  @SerializedName("cardType") val cardType: String?,
  @SerializedName("dateExpire") val dateExpire: String?,
  @SerializedName("reserveDateExpire") private val reserveDateExpire: String?,
  @SerializedName("virtualCardRenew") private val virtualCardRenew: String?
)
