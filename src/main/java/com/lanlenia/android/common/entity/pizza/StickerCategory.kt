/*
 * Models a sticker category from JSON, including its nested stickers, and makes it Parcelable so
 * the whole tree can be passed between components. writeToParcel and the Parcel constructor must
 * keep the same field order. Nested stickers go through Sticker.CREATOR, so their isSelected flags
 * are also lost.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StickerCategory(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("is_default")
        val isDefault: Boolean? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("stickers")
        val stickers: List<Sticker>? = null,
        @SerializedName("category_id")
        var categoryId: Int? = null,
        @SerializedName("sticker_id")
        var stickerId: Int? = null
) : Parcelable {
    /**
     * Kept out of equals, hashCode, copy and the parcel, so it resets to false when rebuilt from a
     * Parcel.
     */
    var isSelected: Boolean = false

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.createTypedArrayList(Sticker.CREATOR),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // writeValue records the value's type along with it, unlike a primitive write, so a null
        // isDefault, categoryId or stickerId reads back as null.
        parcel.writeValue(isDefault)
        parcel.writeString(imageUrl)
        parcel.writeTypedList(stickers)
        parcel.writeValue(categoryId)
        parcel.writeValue(stickerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerCategory> {
        override fun createFromParcel(parcel: Parcel): StickerCategory {
            return StickerCategory(parcel)
        }

        override fun newArray(size: Int): Array<StickerCategory?> {
            return arrayOfNulls(size)
        }
    }

}
