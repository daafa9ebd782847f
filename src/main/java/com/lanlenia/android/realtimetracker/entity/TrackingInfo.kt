/*
 * Combines the driver location, the customer location and a message, which Gson maps from the
 * "driver", "customer" and "message" keys, into one Parcelable value. Every field defaults to
 * null, so TrackingInfo() with no arguments is a valid empty value. The Parcel constructor reads
 * driver, customer, then message, which matches the order writeToParcel uses. Each Location is
 * rebuilt through its own CREATOR.
 */
package com.lanlenia.android.realtimetracker.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The realtime tracking information of the driver and the customer
 *
 */
data class TrackingInfo(
    @SerializedName("driver")
    val driver: com.lanlenia.android.realtimetracker.entity.Location? = null,
    @SerializedName("customer")
    val customer: com.lanlenia.android.realtimetracker.entity.Location? = null,
    @SerializedName("message")
    val message: String? = null
):Parcelable{
    constructor(source: Parcel) : this(
        source.readParcelable(com.lanlenia.android.realtimetracker.entity.Location::class.java.classLoader),
        source.readParcelable(com.lanlenia.android.realtimetracker.entity.Location::class.java.classLoader),
        source.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null driver or customer is written as a null marker, and readParcelable turns it back
        // into null. Flags of 0 are passed to the nested Location.
        dest.writeParcelable(driver, 0)
        dest.writeParcelable(customer, 0)
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingInfo> {
        override fun createFromParcel(source: Parcel): TrackingInfo {
            return TrackingInfo(source)
        }

        override fun newArray(size: Int): Array<TrackingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
