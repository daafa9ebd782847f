package com.lanlenia.android.menu.entity

import json.JsonFieldName

/**
 * All fields are nullable, so callers must handle a missing credits list or account.
 */
data class Loyalty(
    @JsonFieldName("credits") val credits: List<Credit>?,
    @JsonFieldName("account") val account: TpcLoyalty?,
    @JsonFieldName("pointReserve") val pointReserve: Int?,
    @JsonFieldName("loyalty_identity_id") val loyaltyIdentityId: String?
)
