package app.clubcard

import json.JsonFieldName

/**
 * Only cards and serverTime are public; the flat card fields next to them stay private. Callers
 * must handle a null cards list as well as an empty one.
 */
internal data class MemberCardData(
  @JsonFieldName("cardGraphicURL") private val cardGraphicURL: String?,
  @JsonFieldName("cardGraphicURLDefault") private val cardGraphicURLDefault: String?,
  @JsonFieldName("cardNumber") private val cardNumber: String?,
  @JsonFieldName("cardStatus") private val cardStatus: String?,
  @JsonFieldName("cardType") private val cardType: String?,
  @JsonFieldName("cards") val cards: List<MemberCard>?,
  @JsonFieldName("dateExpire") private val dateExpire: String?,
  @JsonFieldName("reference") private val reference: String?,
  @JsonFieldName("reserveDateExpire") private val reserveDateExpire: String?,
  @JsonFieldName("serverTime") val serverTime: String?,
  @JsonFieldName("virtualCardRenew") private val virtualCardRenew: String?
)
