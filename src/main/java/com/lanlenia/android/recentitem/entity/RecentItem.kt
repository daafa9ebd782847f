package com.lanlenia.android.recentitem.entity

import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.entity.Item

/**
 * An item of the user's recent orders. item is filled by RecentItemAdapter from "item" as type says
 * ("pizza", "half_and_half_pizza" or "product"), so the plain parse skips it.
 */
data class RecentItem(
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("price") val price: Int,
) {
    @Transient
    var item: Item? = null
}
