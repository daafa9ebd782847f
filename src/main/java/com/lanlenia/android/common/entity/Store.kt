/*
 * Describes a store with an id, a name, an address and coordinates, read by Gson and passed as a
 * Parcelable. The getters fall back to an empty address or to fixed coordinates when a field is
 * null. The distance helpers build an Android Location from those coordinates to measure
 * straight-line distance. writeToParcel and the Parcel constructor must keep the same field order:
 * id, name, address, longitude, latitude.
 */
package com.lanlenia.android.common.entity

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class Store(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String? = "",
        @SerializedName("address") private var address: String? = "",
        @SerializedName("longitude") private var longitude: Double? = 100.471012,
        @SerializedName("latitude") private var latitude: Double? = 13.9146035
) : Parcelable {
    fun getStoreAddress(): String {
        // Null and empty addresses both return "", so the !! is reached only for a non-empty
        // value.
        return if (TextUtils.isEmpty(address)) "" else address!!
    }

    fun getStoreLong(): Double {
        return longitude ?: 100.471012
    }

    fun getStoreLat(): Double {
        return latitude ?: 13.9146035
    }

    // Distance in kilometres, or 0 when no location is known
    fun getDistanceToLocation(location: Location?): Float {
        return if (location != null) {
            val storeLocation = Location("storeLocation")
            storeLocation.latitude = getStoreLat()
            storeLocation.longitude = getStoreLong()
            // distanceTo returns metres, so 2500 m becomes 2.5 km here.
            storeLocation.distanceTo(location) / 1000
        } else {
            0f
        }
    }

    fun getDisplayDistanceToLocation(location: Location?): String {
        // Two decimals in the default locale, so 2.5 shows as "2.50 km", and a null location shows
        // as "0.00 km".
        return "${String.format("%.2f", getDistanceToLocation(location))} km"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.name)
        dest.writeString(this.address)
        // writeValue keeps a null Double, and the Parcel constructor passes that null through
        // instead of the parameter default, so only the getters apply the fallback.
        dest.writeValue(this.longitude)
        dest.writeValue(this.latitude)
    }

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readValue(Double::class.java.classLoader) as Double?,
            source.readValue(Double::class.java.classLoader) as Double?
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            override fun createFromParcel(source: Parcel): Store {
                return Store(source)
            }

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }
    }

}
