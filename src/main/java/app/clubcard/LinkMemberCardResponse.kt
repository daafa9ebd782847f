package app.clubcard

import json.JsonFieldName

/**
 * Every field is nullable and private, so callers never read them directly.
 */
internal data class LinkMemberCardResponse(
  @JsonFieldName("code") private val code: Int?,
  @JsonFieldName("data") private val data: MemberCard?,
  @JsonFieldName("httpStatus") private val httpStatus: Int?,
  @JsonFieldName("message") private val message: String?
)
