/*
 * Holds a nullable latitude and longitude that Gson maps from the "lat" and "long" JSON keys and
 * that can be passed through a Parcel. The Parcel constructor must read the values in the same
 * order that writeToParcel writes them: latitude, then longitude.
 */
package com.lanlenia.android.realtimetracker.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The driver or the customer location
 *
 */
data class Location(
    @SerializedName("lat")
    val latitude: Double?,
    @SerializedName("long")
    val longitude: Double?

):Parcelable{
    /**
     * writeValue stores a null marker for a missing coordinate, so readValue returns null here and
     * the cast to Double? succeeds.
     */
    constructor(source: Parcel) : this(
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readValue(Double::class.java.classLoader) as Double?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(latitude)
        dest.writeValue(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(source: Parcel): Location {
            return Location(source)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }


}
