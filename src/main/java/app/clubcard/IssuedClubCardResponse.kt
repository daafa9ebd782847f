package app.clubcard

import json.JsonFieldName

/**
 * Both fields are private, so outside code sees them only through equals, hashCode and toString.
 */
internal data class IssuedClubCardResponse(
  @JsonFieldName("statusCode") private val statusCode: Int?,
  @JsonFieldName("message") private val message: String?
)
