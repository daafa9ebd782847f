package com.lanlenia.android.menu.entity

import json.JsonFieldName

/**
 * Every field is nullable; expiryDate defaults to null when not passed.
 */
data class Credit(
    @JsonFieldName("creditAmount") val amount: Int?,
    @JsonFieldName("creditCode") val creditCode: String?,
    @JsonFieldName("expiryDate") val expiryDate: String? = null
)
