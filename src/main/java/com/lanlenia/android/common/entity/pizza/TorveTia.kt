/*
 * Holds an entry read from JSON: a text key used as id, display text, icon and image URLs, a
 * deeplink and a pizza-of-the-month flag. Parcel support is generated by @Parcelize from the
 * constructor properties. equals and hashCode both cover all nine fields.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TorveTia(
        @field:SerializedName("key_name") val id: String,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("name_en") val nameEn: String,
        @field:SerializedName("description") val description: String,
        @field:SerializedName("icon_image_url") val iconImageUrl: String,
        @field:SerializedName("image_url") val imageUrl: String,
        @field:SerializedName("deeplink") val deeplink: String,
        @field:SerializedName("is_pizza_of_the_month") val isPizzaOfTheMonth: Boolean,
        @field:SerializedName("category_name_en") val categoryNameEn: String
) : Parcelable {

    /**
     * Any single differing field, including the boolean flag, makes two entries unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorveTia) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (nameEn != other.nameEn) return false
        if (description != other.description) return false
        if (iconImageUrl != other.iconImageUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (deeplink != other.deeplink) return false
        if (isPizzaOfTheMonth != other.isPizzaOfTheMonth) return false
        if (categoryNameEn != other.categoryNameEn) return false

        return true
    }

    /**
     * Combines the fields in the same order equals checks them, multiplying by 31 at each step and
     * counting the flag as 1 or 0. Entries that are equal therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + nameEn.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + iconImageUrl.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + (if (isPizzaOfTheMonth) 1 else 0)
        result = 31 * result + categoryNameEn.hashCode()
        return result
    }
}
