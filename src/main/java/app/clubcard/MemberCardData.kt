/*
 * Gson model of the card payload, which mixes fields for a single card with a cards list and a
 * serverTime. Only cards and serverTime are public; every other field is private.
 */
package app.clubcard

import com.google.gson.annotations.SerializedName

/**
 * Both public fields are nullable, so readers must handle a missing cards list as well as an empty
 * one.
 */
data class MemberCardData(
  @SerializedName("cardGraphicURL") private val cardGraphicURL: String?,
  @SerializedName("cardGraphicURLDefault") private val cardGraphicURLDefault: String?,
  @SerializedName("cardNumber") private val cardNumber: String?,
  @SerializedName("cardStatus") private val cardStatus: String?,
  @SerializedName("cardType") private val cardType: String?,
  @SerializedName("cards") val cards: List<MemberCard>?,
  @SerializedName("dateExpire") private val dateExpire: String?,
  @SerializedName("reference") private val reference: String?,
  @SerializedName("reserveDateExpire") private val reserveDateExpire: String?,
  @SerializedName("serverTime") val serverTime: String?,
  @SerializedName("virtualCardRenew") private val virtualCardRenew: String?
)
