/*
 * Gson and Parcelable model of a banner, with three nullable strings that are parcelled in
 * declaration order.
 */
package com.lanlenia.android.menu.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("image_url") val imagePath: String?,
    @SerializedName("category") val url: String?,
    @SerializedName("banner_id") val bannerId: String?
) : Parcelable {

    /**
     * The order here must match the three readString calls in createFromParcel. Null values
     * survive, because writeString and readString both handle null.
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
