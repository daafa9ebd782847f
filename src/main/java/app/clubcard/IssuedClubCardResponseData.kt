package app.clubcard

import json.JsonFieldName

/**
 * Only status and message are public; response and name are not readable from outside.
 */
internal data class IssuedClubCardResponseData(
  @JsonFieldName("response") private val response: IssuedClubCardResponse?,
  @JsonFieldName("status") val status: Int?,
  @JsonFieldName("message") val message: String?,
  @JsonFieldName("name") private val name: String?,
)
