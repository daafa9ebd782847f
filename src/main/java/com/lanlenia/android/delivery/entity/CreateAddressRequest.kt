/*
 * Carries the fields of a new address, serialized by Gson under the snake_case keys in its
 * annotations and passable between Android components as a Parcelable. writeToParcel writes
 * sixteen values and the Parcel constructor reads them back in the same order, so the two lists
 * must change together. All properties are private, so outside code builds, serializes or parcels
 * the object but never reads its fields.
 */
package com.lanlenia.android.delivery.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CreateAddressRequest(
    @SerializedName("name") private val name: String?,
    @SerializedName("building_or_village") private val buildingOrVillage: String?,
    @SerializedName("province_id") private val provinceId: String?,
    @SerializedName("district_id") private val districtId: String?,
    @SerializedName("subdistrict_id") private val subdistrictId: String?,
    @SerializedName("notes") private val notes: String?,
    @SerializedName("default") private val isDefault: Boolean,
    @SerializedName("contact_number") private var contactNumber: String?,
    @SerializedName("store_name") private val storeName: String?,
    @SerializedName("store_id") private val storeId: String?,
    @SerializedName("area_id") private val areaId: String?,
    @SerializedName("lat") private var lat: String?,
    @SerializedName("long") private var longitude: String?,
    @SerializedName("post_code") private var postCode: String?,
    @SerializedName("address_info") private var addressInfo: String?,
    @SerializedName("number") private var number: String?
) : Parcelable {
    /**
     * Rebuilds the request from a Parcel written by writeToParcel. Each readString consumes the
     * next slot, so the argument order here must mirror the write order exactly, or values land in
     * the wrong properties.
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
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(buildingOrVillage)
        writeString(provinceId)
        writeString(districtId)
        writeString(subdistrictId)
        writeString(notes)
        // The boolean is stored as an int. The reading constructor treats only 1 as true, so 0 or
        // any other value reads back as false.
        writeInt((if (isDefault) 1 else 0))
        writeString(contactNumber)
        writeString(storeName)
        writeString(storeId)
        writeString(areaId)
        writeString(lat)
        writeString(longitude)
        writeString(postCode)
        writeString(addressInfo)
        writeString(number)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAddressRequest> =
            object : Parcelable.Creator<CreateAddressRequest> {
                override fun createFromParcel(source: Parcel): CreateAddressRequest =
                    CreateAddressRequest(source)

                override fun newArray(size: Int): Array<CreateAddressRequest?> =
                    arrayOfNulls(size)
            }
    }
}
