/*
 * Holds a sauce option read from JSON, with value equality over all four fields and a Parcel form
 * that writes and reads them in one fixed order.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sauce(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("price") val price: Int,
    @field:SerializedName("image_url") val imageUrl: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two sauces are equal only when id, name, price and image URL all match, so the same id with
     * a changed price compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sauce) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + price
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * True only when both name and imageUrl are null or empty; id and price are not checked.
     */
    fun isEmpty() = name.isNullOrEmpty() && imageUrl.isNullOrEmpty()

    /**
     * The companion object itself serves as the Parcelable.Creator. It rebuilds a Sauce through
     * the Parcel constructor, which reads in the same order writeToParcel writes.
     */
    companion object CREATOR : Parcelable.Creator<Sauce> {
        override fun createFromParcel(parcel: Parcel): Sauce {
            return Sauce(parcel)
        }

        override fun newArray(size: Int): Array<Sauce?> {
            return arrayOfNulls(size)
        }
    }
}
