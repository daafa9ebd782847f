/*
 * Holds one exclusive coupon entry that Gson fills from snake_case JSON keys, and writes it to or
 * reads it from an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep, with the same field order and the same encoding.
 * Reordering, adding or dropping a field on only one side shifts every later read. Strings are
 * written directly. The nullable Boolean and Int are each stored as a presence flag followed by
 * the value.
 */
package com.lanlenia.android.coupons.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key becomes null rather than failing the parse.
 */
data class ExclusiveItem(
    @SerializedName("button_link")
    val buttonLink: String?,
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("button_type")
    val buttonType: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("conditions_html")
    val conditionsHtml: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("detailed_image")
    val detailedImage: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("end_time")
    val endTime: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("is_schedule")
    val isSchedule: Boolean?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("start_time")
    val startTime: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("valid_until_text")
    val validUntilText: String?,
    @SerializedName("weekdays")
    val weekdays: String?
) : Parcelable {
    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(buttonLink)
            writeString(buttonText)
            writeString(buttonType)
            writeString(code)
            writeString(conditionsHtml)
            writeString(description)
            writeString(detailedImage)
            writeString(endDate)
            writeString(endTime)
            writeString(image)
            // Nullable values are preceded by a 0/1 flag telling whether a value follows
            if (isSchedule == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as an int. For example, false writes 1 (present) and then
                // 0, and null writes a single 0.
                writeInt(if (isSchedule) 1 else 0)
            }

            if (sort == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sort)
            }

            // The remaining strings follow the two flagged values. This order must match the read
            // order in createFromParcel.
            writeString(startDate)
            writeString(startTime)
            writeString(title)
            writeString(validUntilText)
            writeString(weekdays)
        }
    }

    companion object CREATOR: Parcelable.Creator<ExclusiveItem> {
        override fun createFromParcel(parcel: Parcel): ExclusiveItem {
            // The arguments are positional, so each read must land on the constructor parameter in
            // the position it was written from.
            return ExclusiveItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero stored int reads back as true.
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays. The slots start out null.
         */
        override fun newArray(size: Int): Array<ExclusiveItem?> {
            return arrayOfNulls(size)
        }
    }
}
