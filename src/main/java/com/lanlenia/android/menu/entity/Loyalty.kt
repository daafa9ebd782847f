/*
 * Gson model of a loyalty payload that bundles credits, a TpcLoyalty account, a point reserve and
 * an identity id. Every field is nullable.
 */
package com.lanlenia.android.menu.entity

import com.google.gson.annotations.SerializedName

data class Loyalty(
    @SerializedName("credits") val credits: List<Credit>?,
    @SerializedName("account") val account: TpcLoyalty?,
    @SerializedName("pointReserve") val pointReserve: Int?,
    @SerializedName("loyalty_identity_id") val loyaltyIdentityId: String?
)
