/*
 * Describes one cutlery or sauce option with a mutable quantity, parsed by Gson and passed as a
 * Parcelable.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CutleryOption(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("quantity") var quantity: Int,
    @SerializedName("image_url") var imageUrl: String?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: id, name, quantity, image URL.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(this.id)
        parcel.writeString(this.name)
        parcel.writeInt(this.quantity)
        parcel.writeString(this.imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The match is exact and case-sensitive, and a null name makes both checks false.
     */
    fun isCutlery() = name == "Cutlery"

    fun isSauce() = name == "Sauce"

    /**
     * The companion is itself named CREATOR, which is the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CutleryOption> {
        override fun createFromParcel(parcel: Parcel): CutleryOption {
            return CutleryOption(parcel)
        }

        override fun newArray(size: Int) = arrayOfNulls<CutleryOption?>(size)
    }
}
