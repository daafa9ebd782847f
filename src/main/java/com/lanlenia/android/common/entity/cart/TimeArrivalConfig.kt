package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The arrival-time settings of an item's delivery or take-away; nothing reads a field of it, so it
 * carries none and writes nothing to a parcel.
 */
@Keep
class TimeArrivalConfig : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeArrivalConfig> = object : Parcelable.Creator<TimeArrivalConfig> {
            override fun createFromParcel(source: Parcel): TimeArrivalConfig = TimeArrivalConfig()

            override fun newArray(size: Int): Array<TimeArrivalConfig?> = arrayOfNulls(size)
        }
    }
}
