/*
 * Gson-mapped benefit entry with an icon, Thai and English titles and descriptions, and a deep
 * link, made Parcelable by hand. writeToParcel writes the six nullable strings in field order, and
 * CREATOR reads them back by position. Any change to one side must be matched on the other, or
 * fields will land in the wrong properties.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Benefits(
        @SerializedName("icon")
        val icon: String?,

        @SerializedName("title_th")
        val titleTh: String?,

        @SerializedName("description_th")
        val descriptionTh: String?,

        @SerializedName("title_en")
        val titleEn: String?,

        @SerializedName("description_en")
        val descriptionEn: String?,

        @SerializedName("deep_link")
        val deepLink: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(icon)
        dest.writeString(titleTh)
        dest.writeString(descriptionTh)
        dest.writeString(titleEn)
        dest.writeString(descriptionEn)
        dest.writeString(deepLink)
    }

    /**
     * As a named companion, CREATOR is exposed as the static field that the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<Benefits> {
        override fun createFromParcel(source: Parcel): Benefits =
                Benefits(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )

        override fun newArray(size: Int): Array<out Benefits?> = arrayOfNulls(size)
    }
}
