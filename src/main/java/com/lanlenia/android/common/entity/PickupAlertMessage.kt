/*
 * Carries a pickup alert's title and message in Thai and English. Gson fills it from snake_case
 * JSON keys, and it is passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the four strings in the same order (titleTh, titleEn,
 * messageTh, messageEn), because the parcel holds them only by position.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PickupAlertMessage(

        /** Title (TH) */
        @SerializedName("title_th")
        val titleTh: String?,

        /** Title (EN) */
        @SerializedName("title_en")
        val titleEn: String?,

        /** Message (TH) */
        @SerializedName("message_th")
        val messageTh: String?,

        /** Message (EN) */
        @SerializedName("message_en")
        val messageEn: String?

) : Parcelable {
    companion object CREATOR: Parcelable.Creator<PickupAlertMessage> {

        /**
         * Reads the values back in constructor-argument order, which matches the write order; null
         * titles or messages survive because writeString and readString both carry null.
         */
        override fun createFromParcel(parcel: Parcel): PickupAlertMessage =
                PickupAlertMessage(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )

        override fun newArray(size: Int): Array<PickupAlertMessage?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel) {
            writeString(titleTh)
            writeString(titleEn)
            writeString(messageTh)
            writeString(messageEn)
        }
    }
}
