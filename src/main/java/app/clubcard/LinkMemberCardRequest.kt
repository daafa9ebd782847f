package app.clubcard

import json.JsonFieldName

/**
 * All three fields are non-null, so every one must be supplied when the request is built.
 */
internal data class LinkMemberCardRequest(
  @JsonFieldName("cardNumber") private val cardNumber: String,
  @JsonFieldName("dateExpire") private val dateExpire: String,
  @JsonFieldName("cardType") private val cardType: String
)
