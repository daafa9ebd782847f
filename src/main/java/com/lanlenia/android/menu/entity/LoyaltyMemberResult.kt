/*
 * Gson wrapper that stores the "status" key as response, next to an optional "data" member
 * payload.
 */
package com.lanlenia.android.menu.entity

import com.google.gson.annotations.SerializedName

data class LoyaltyMemberResult(
    @SerializedName("status") val response: String,
    @SerializedName("data") val loyalty: LoyaltyMember?
)
