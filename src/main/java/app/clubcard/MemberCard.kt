package app.clubcard

import json.JsonFieldName

/**
 * Only cardNumber, cardType and dateExpire are public, and these are the same three fields that
 * LinkMemberCardRequest carries.
 */
internal data class MemberCard(
  @JsonFieldName("cardGraphicURL") private val cardGraphicURL: String?,
  @JsonFieldName("cardNumber") val cardNumber: String?,
  @JsonFieldName("cardStatus") private val cardStatus: String?,
  @JsonFieldName("cardType") val cardType: String?,
  @JsonFieldName("dateExpire") val dateExpire: String?,
  @JsonFieldName("reserveDateExpire") private val reserveDateExpire: String?,
  @JsonFieldName("virtualCardRenew") private val virtualCardRenew: String?
)
