/*
 * Gson-mapped brand with an id, English and Thai names, an alias, an image URL and an optional
 * menu of Category items, made Parcelable by hand. The secondary Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, and CREATOR delegates to that constructor.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class Brand(
        @SerializedName("id")
        val id: Int = -1,

        @SerializedName("name_en")
        val nameEN: String?,

        @SerializedName("name_th")
        val nameTH: String?,

        @SerializedName("alias")
        val alias: String?,

        @SerializedName("image_url")
        val imageURL: String?,


        @SerializedName("menu")
        val menu: List<Category>? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(Category.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(nameEN)
            writeString(nameTH)
            writeString(alias)
            writeString(imageURL)
            writeTypedList(menu)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
            override fun createFromParcel(source: Parcel): Brand = Brand(source)
            override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
        }
    }

}
