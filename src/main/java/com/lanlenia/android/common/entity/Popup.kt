/*
 * Holds popup content that Gson reads from JSON, with every field optional, and copies it to and
 * from a Parcel as five strings. Creator reads them back by position, so writeToParcel and
 * createFromParcel must keep the order title, description, image, buttonText, buttonLink.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Popup(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text_description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("button_link")
    val buttonLink: String?,
) : Parcelable {
    class Creator : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            // readString returns null where writeString wrote a null, so absent fields stay null
            // after the round trip. A new field must go at the same position in both methods.
            return Popup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Popup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Popup> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(image)
        out.writeString(buttonText)
        out.writeString(buttonLink)
    }
}
