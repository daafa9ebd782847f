package com.lanlenia.android.delivery.entity

import android.os.Parcel
import android.os.Parcelable

import serialization.JsonFieldName

/**
 * Like CreateAddressRequest plus "_method", which defaults to "PUT". Omitted store fields default
 * to null, while the other optional strings default to "", so the two cases are not
 * interchangeable.
 */
class UpdateAddressRequest(
    @JsonFieldName("name") private val name: String?,
    @JsonFieldName("building_or_village") private val buildingOrVillage: String?,
    @JsonFieldName("province_id") private val provinceId: String?,
    @JsonFieldName("district_id") private val districtId: String?,
    @JsonFieldName("subdistrict_id") private val subdistrictId: String?,
    @JsonFieldName("notes") private val notes: String?,
    @JsonFieldName("default") private val isDefault: Boolean = false,
    @JsonFieldName("contact_number") private var contactNumber: String? = "",
    @JsonFieldName("store_name") private val storeName: String? = null,
    @JsonFieldName("store_id") private val storeId: String? = null,
    @JsonFieldName("area_id") private val areaId: String? = null,
    @JsonFieldName("lat") private var lat: String? = "",
    @JsonFieldName("long") private var longitude: String? = "",
    @JsonFieldName("_method") private var method: String? = "PUT",
    @JsonFieldName("post_code") private var postCode: String? = "",
    @JsonFieldName("address_info") private var addressInfo: String? = "",
    @JsonFieldName("number") private var number: String? = ""
) : Parcelable {
    /**
     * Mirrors writeToParcel: sixteen strings plus one int in seventh place. Method is the
     * fourteenth value, right after longitude, and the read order must stay in step with the
     * writes.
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
        writeInt((if (isDefault) 1 else 0))
        writeString(contactNumber)
        writeString(storeName)
        writeString(storeId)
        writeString(areaId)
        writeString(lat)
        writeString(longitude)
        // Method sits between longitude and postCode, so this parcel layout differs from
        // CreateAddressRequest's and cannot be read as one.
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
