package com.lanlenia.android.common.entity

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class DriverAddress(
    @field:JsonFieldName("id") val id: Float,
    @field:JsonFieldName("name") val name: String?,
    @field:JsonFieldName("details") val details: String?,
    @field:JsonFieldName("phone_number") val phoneNumber: String?,
)
