/*
 * Carries the fields of an edited address, serialized by Gson and passable as a Parcelable. It
 * uses the same keys as the create request plus a "_method" field that defaults to "PUT". Every
 * field after notes has a default, so callers can pass only the six leading values. The string
 * defaults are empty strings, except the store and area fields, which default to null.
 * writeToParcel and the Parcel constructor handle seventeen values in one fixed order and must be
 * kept in step.
 */
package com.lanlenia.android.delivery.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UpdateAddressRequest(
    @SerializedName("name") private val name: String?,
    @SerializedName("building_or_village") private val buildingOrVillage: String?,
    @SerializedName("province_id") private val provinceId: String?,
    @SerializedName("district_id") private val districtId: String?,
    @SerializedName("subdistrict_id") private val subdistrictId: String?,
    @SerializedName("notes") private val notes: String?,
    @SerializedName("default") private val isDefault: Boolean = false,
    @SerializedName("contact_number") private var contactNumber: String? = "",
    @SerializedName("store_name") private val storeName: String? = null,
    @SerializedName("store_id") private val storeId: String? = null,
    @SerializedName("area_id") private val areaId: String? = null,
    @SerializedName("lat") private var lat: String? = "",
    @SerializedName("long") private var longitude: String? = "",
    @SerializedName("_method") private var method: String? = "PUT",
    @SerializedName("post_code") private var postCode: String? = "",
    @SerializedName("address_info") private var addressInfo: String? = "",
    @SerializedName("number") private var number: String? = ""
) : Parcelable {
    /**
     * Reads the seventeen values in write order, with method in the fourteenth slot between
     * longitude and postCode. The default "PUT" is not applied here, so a parcelled null stays
     * null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(buildingOrVillage)
        writeString(provinceId)
        writeString(districtId)
        writeString(subdistrictId)
        writeString(notes)
        // Written as 1 or 0. On reading, only 1 becomes true.
        writeInt((if (isDefault) 1 else 0))
        writeString(contactNumber)
        writeString(storeName)
        writeString(storeId)
        writeString(areaId)
        writeString(lat)
        writeString(longitude)
        writeString(method)
        writeString(postCode)
        writeString(addressInfo)
        writeString(number)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateAddressRequest> =
            object : Parcelable.Creator<UpdateAddressRequest> {
                override fun createFromParcel(source: Parcel): UpdateAddressRequest =
                    UpdateAddressRequest(source)

                override fun newArray(size: Int): Array<UpdateAddressRequest?> =
                    arrayOfNulls(size)
            }
    }
}
