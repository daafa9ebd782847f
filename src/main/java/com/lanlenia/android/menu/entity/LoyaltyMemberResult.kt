package com.lanlenia.android.menu.entity

import json.JsonFieldName

/**
 * The JSON field "status" maps to response; loyalty may be null.
 */
data class LoyaltyMemberResult(
    @JsonFieldName("status") val response: String,
    @JsonFieldName("data") val loyalty: LoyaltyMember?
)
