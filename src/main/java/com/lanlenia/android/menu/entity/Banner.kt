package com.lanlenia.android.menu.entity

import android.os.Parcel
import android.os.Parcelable
import json.JsonFieldName

/**
 * url is filled from the JSON field "category", not "url".
 */
data class Banner(
    @JsonFieldName("image_url") val imagePath: String?,
    @JsonFieldName("category") val url: String?,
    @JsonFieldName("banner_id") val bannerId: String?
) : Parcelable {

    /**
     * The write order must match createFromParcel's read order: imagePath, url, bannerId. Any of
     * them may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeString(url)
        parcel.writeString(bannerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

}
