/*
 * Gson model that carries a single url read from the "url" key.
 */
package com.lanlenia.android.menu.entity

import com.google.gson.annotations.SerializedName

data class LoyaltyMember(@SerializedName("url") val url: String)
