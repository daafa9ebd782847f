/*
 * Gson reads a JSON object's "data" field into loyalty, which stays null when that key is absent.
 */
package com.lanlenia.android.menu.entity

import com.google.gson.annotations.SerializedName

data class LoyaltyResult(
    @SerializedName("data") val loyalty: Loyalty?
)
