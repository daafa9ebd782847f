package com.lanlenia.android.menu.entity

import com.google.gson.annotations.SerializedName

/**
 * The store that delivers to a location. isBcp marks a store under its business-continuity plan,
 * which takes no delivery orders for now.
 */
data class StoreDetail(
    @SerializedName("is_bcp") val isBcp: Boolean?,
)
