/*
 * Describes a card offer with new and renewal terms, each with an ID, a price and a period in
 * English and Thai, plus a title in both languages, all read by Gson from snake_case JSON keys.
 * The class is Parcelable by hand: writeToParcel writes the ten nullable strings in declaration
 * order, and CREATOR.createFromParcel reads them back by position into the constructor.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PizzaClubCardDetail(

        /** New ID */
        @SerializedName("new_id")
        val newId: String?,

        /** New Period (EN) */
        @SerializedName("new_period_en")
        val newPeriodEn: String?,

        /** New Period (TH) */
        @SerializedName("new_period_th")
        val newPeriodTh: String?,

        /** New Price */
        @SerializedName("new_price")
        val newPrice: String?,

        /** Renew ID */
        @SerializedName("renew_id")
        val renewId: String?,

        /** Renew Period (EN) */
        @SerializedName("renew_period_en")
        val renewPeriodEn: String?,

        /** Renew Period (TH) */
        @SerializedName("renew_period_th")
        val renewPeriodTh: String?,

        /** Renew Price */
        @SerializedName("renew_price")
        val renewPrice: String?,

        /** Title (EN) */
        @SerializedName("title_en")
        val titleEn: String?,

        /** Title (TH) */
        @SerializedName("title_th")
        val titleTh: String?

) : Parcelable {
    companion object CREATOR: Parcelable.Creator<PizzaClubCardDetail> {

        /**
         * The parcel has no field names, so this order must match writeToParcel exactly. Swapping
         * two reads would silently put, say, the English period into the Thai field rather than
         * fail.
         */
        override fun createFromParcel(parcel: Parcel): PizzaClubCardDetail =
                PizzaClubCardDetail(
                        parcel.readString(), // newId
                        parcel.readString(), // newPeriodEn
                        parcel.readString(), // newPeriodTh
                        parcel.readString(), // newPrice
                        parcel.readString(), // renewId
                        parcel.readString(), // renewPeriodEn
                        parcel.readString(), // renewPeriodTh
                        parcel.readString(), // renewPrice
                        parcel.readString(), // titleEn
                        parcel.readString() // titleTh
                )

        override fun newArray(size: Int): Array<PizzaClubCardDetail?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Adding a field means adding a write here and a read in createFromParcel at the same
     * position. Null values round-trip because writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(newId)
            writeString(newPeriodEn)
            writeString(newPeriodTh)
            writeString(newPrice)
            writeString(renewId)
            writeString(renewPeriodEn)
            writeString(renewPeriodTh)
            writeString(renewPrice)
            writeString(titleEn)
            writeString(titleTh)
        }
    }

}
