/*
 * Gson maps an account JSON object into this data class by the exact keys in its annotations, so a
 * renamed key on either side silently yields null. Every field is nullable, so missing keys leave
 * null rather than failing parsing. Dates such as birthDate and dateExpire stay as raw strings and
 * are not parsed here.
 */
package com.lanlenia.android.menu.entity

import com.google.gson.annotations.SerializedName

data class TpcLoyalty(
    @SerializedName("accountType") val accountType : String?,
    @SerializedName("birthDate") val birthDate : String?,
    @SerializedName("email") val email : String?,
    @SerializedName("firstName") val firstName : String?,
    @SerializedName("gender") val gender : String?,
    @SerializedName("lastName") val lastName : String?,
    @SerializedName("phoneNumber") val phoneNumber : String?,
    @SerializedName("accountLevelNextSpending") val accountLevelNextSpending : Int?,
    @SerializedName("accountLevelRemainTier") val accountLevelRemainTier : Int?,
    @SerializedName("accountTypeNext") val accountTypeNext : String?,
    @SerializedName("dateExpire") val dateExpire : String?
)
