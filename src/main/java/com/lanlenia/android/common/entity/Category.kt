/*
 * A menu category that Gson fills from JSON and that screens pass to one another as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR rebuilds a category through that constructor. isOpen decides whether the category's
 * items can be ordered at a given time.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import datetime.DateTimeUtils

/**
 * A menu category. Its items can be ordered only between startTime and endTime ("HH:mm"); a
 * category without both times is always open.
 */
data class Category(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("name_en") val nameEn: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null,
    @SerializedName("text_start_time") val textStartTime: String? = null,
    @SerializedName("is_recommended") val isRecommended: Boolean? = null,
    @SerializedName("is_pizza") val isPizza: Boolean = false,
    @SerializedName("is_pizza_of_the_month") val isPizzaOfTheMonth: Boolean? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("cover_image_url") val coverImageUrl: String? = null,
    @SerializedName("is_chickaboom") val isChickaboom: Boolean = false,
) : Parcelable {

    /**
     * Reads back in the same order writeToParcel wrote. Nullable Booleans go through readValue so
     * that null survives. isPizza and isChickaboom come back as ints, and any non-zero value means
     * true.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readInt() != 0,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readInt() != 0
    )

    /**
     * deliveryTime is an ISO 8601 time; null checks the present.
     */
    fun isOpen(deliveryTime: String? = null): Boolean =
        startTime.isNullOrEmpty() || endTime.isNullOrEmpty() ||
            DateTimeUtils.isWithinDeliveryWindow(startTime, endTime, deliveryTime)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(nameEn)
        dest.writeString(type)
        dest.writeString(imageUrl)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeString(textStartTime)
        // writeValue keeps a null isRecommended as null, which a plain int flag could not carry.
        dest.writeValue(isRecommended)
        // Writes 1 for true and 0 for false; the constructor turns any non-zero value back into
        // true.
        dest.writeInt(if (isPizza) 1 else 0)
        dest.writeValue(isPizzaOfTheMonth)
        dest.writeString(slug)
        dest.writeString(coverImageUrl)
        dest.writeInt(if (isChickaboom) 1 else 0)
    }

    /**
     * Returns 0 because the category holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            // Android calls this to rebuild a category from a parcel, so it goes through the
            // constructor that mirrors writeToParcel.
            override fun createFromParcel(source: Parcel): Category = Category(source)
            // Returns an array of the requested size that is filled with nulls.
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
