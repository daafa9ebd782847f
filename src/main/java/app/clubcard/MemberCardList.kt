package app.clubcard

import json.JsonFieldName

/**
 * Only data is public; code, httpStatus and message are kept private.
 */
internal data class MemberCardList(
  @JsonFieldName("code") private val code: Int?,
  @JsonFieldName("data") val data: MemberCardData?,
  @JsonFieldName("httpStatus") private val httpStatus: Int?,
  @JsonFieldName("message") private val message: String?
)
