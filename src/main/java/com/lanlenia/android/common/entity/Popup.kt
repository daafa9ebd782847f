package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import ze.JsonFieldName

data class Popup(
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("text_description")
    val description: String?,
    @JsonFieldName("image")
    val image: String?,
    @JsonFieldName("button_text")
    val buttonText: String?,
    @JsonFieldName("button_link")
    val buttonLink: String?,
) : Parcelable {
    class Creator : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            // No presence flags are needed because Parcel string writes already encode null. Reads
            // must keep the order title, description, image, buttonText, buttonLink, because
            // swapping two lines silently swaps their values.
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
