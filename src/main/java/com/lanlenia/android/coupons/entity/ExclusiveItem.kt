package com.lanlenia.android.coupons.entity

import android.os.Parcel
import android.os.Parcelable
import json.JsonFieldName

/**
 * Every field is nullable, and both Parcel methods below move the fields in declaration order.
 * Add, remove or reorder a field in all three places together.
 */
data class ExclusiveItem(
    @JsonFieldName("button_link")
    val buttonLink: String?,
    @JsonFieldName("button_text")
    val buttonText: String?,
    @JsonFieldName("button_type")
    val buttonType: String?,
    @JsonFieldName("code")
    val code: String?,
    @JsonFieldName("conditions_html")
    val conditionsHtml: String?,
    @JsonFieldName("description")
    val description: String?,
    @JsonFieldName("detailed_image")
    val detailedImage: String?,
    @JsonFieldName("end_date")
    val endDate: String?,
    @JsonFieldName("end_time")
    val endTime: String?,
    @JsonFieldName("image")
    val image: String?,
    @JsonFieldName("is_schedule")
    val isSchedule: Boolean?,
    @JsonFieldName("sort")
    val sort: Int?,
    @JsonFieldName("start_date")
    val startDate: String?,
    @JsonFieldName("start_time")
    val startTime: String?,
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("valid_until_text")
    val validUntilText: String?,
    @JsonFieldName("weekdays")
    val weekdays: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data is positional, so this write order must match the read order in createFromParcel
     * exactly. One mismatch shifts every later field.
     */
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
                // Parcel has no boolean write here, so the value is stored as 1 or 0.
                writeInt(if (isSchedule) 1 else 0)
            }

            if (sort == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sort)
            }

            writeString(startDate)
            writeString(startTime)
            writeString(title)
            writeString(validUntilText)
            writeString(weekdays)
        }
    }

    /**
     * The companion is named CREATOR because Android looks for a static field of that name when it
     * unparcels this class.
     */
    companion object CREATOR: Parcelable.Creator<ExclusiveItem> {
        override fun createFromParcel(parcel: Parcel): ExclusiveItem {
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
                    // Any non-zero value reads back as true.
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
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ExclusiveItem?> {
            return arrayOfNulls(size)
        }
    }
}
