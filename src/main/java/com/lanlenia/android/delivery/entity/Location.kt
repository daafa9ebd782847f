/*
 * An address record that Gson fills from several server responses and that screens hand on as a
 * Parcelable. Because the point can arrive under either pair of names, every check prefers
 * latitude/longitude and falls back to lat/long. Serviceability comes from the server's flag when
 * it is present, and from whether a store is assigned when it is not. The fields without
 * SerializedName are set on the client and are never read from JSON.
 */
package com.lanlenia.android.delivery.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A delivery address: a saved address of the user (m1/addresses), the address found at a point
 * (m1/addresses/find) or a place picked from a search. The server sends the point both as
 * latitude/longitude and as lat/long.
 */
@Parcelize
data class Location(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("address_id") val addressId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("address_name") var addressName: String? = null,
    @SerializedName("address_title") var addressTitle: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("secondary_address") val secondaryAddress: String? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("longitude") var longitude: Double? = null,
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("long") var lng: Double? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("building_or_village") val buildingOrVillage: String? = null,
    @SerializedName("address_info") val addressInfo: String? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("contact_number") val contactNumber: String? = null,
    @SerializedName("province_id") val provinceId: String? = null,
    @SerializedName("province_name") val provinceName: String? = null,
    @SerializedName("district_id") val districtId: String? = null,
    @SerializedName("district_name") val districtName: String? = null,
    @SerializedName("subdistrict_id") val subdistrictId: String? = null,
    @SerializedName("subdistrict_name") val subdistrictName: String? = null,
    @SerializedName("post_code") val postCode: String? = null,
    @SerializedName("store_id") val storeId: String? = null,
    @SerializedName("store_name") val storeName: String? = null,
    @SerializedName("area_id") val areaId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("is_serviceable") val serviceable: Boolean? = null,
    @SerializedName("default") val isDefault: Boolean = false,
    @SerializedName("place_id") var placeId: String? = null,
    @SerializedName("geohash") val geohash: String? = null,
    @SerializedName("additional_info") val additionalInfo: String? = null,
    @SerializedName("address_verified") val addressVerified: Boolean = false,
    var city: String? = null,
    var street: String? = null,
    var state: String? = null,
    var zip: String? = null,
    var isSelected: Boolean = false,
    var isSaved: Boolean = false,
    var isTemporary: Boolean = false,
) : Parcelable {

    // Example: with latitude null, lat 13.7, longitude null and long 100.5, the result is true. A
    // point is missing only when both names of a coordinate are null.
    val hasCoordinates: Boolean
        get() = (latitude ?: lat) != null && (longitude ?: lng) != null

    /** A store delivers here. */
    val isDeliverable: Boolean
        get() = isServiceable()

    // Always the opposite of isDeliverable, since both read isServiceable.
    val isOutOfTradeZone: Boolean
        get() = !isServiceable()

    /** The address as one line: the server's own line, else its parts. */
    val fullAddress: String?
        get() = address?.takeIf { it.isNotBlank() } ?: listOf(number, buildingOrVillage, addressInfo, subdistrictName,
            districtName, provinceName, postCode).filterNot { it.isNullOrBlank() }.joinToString(", ").ifEmpty { null }

    // The same value as fullAddress. Example: with address blank, number "12", provinceName
    // "Bangkok" and the other parts null, the result is "12, Bangkok". When every part is blank,
    // the result is null.
    val addressDetail: String?
        get() = fullAddress

    /** The line shown under the address: a searched place's secondary text. */
    val subtitle: String?
        get() = secondaryAddress

    // All three administrative ids must be non-empty; the coordinates are not checked here.
    val isAddressComplete: Boolean
        get() = !provinceId.isNullOrEmpty() && !districtId.isNullOrEmpty() && !subdistrictId.isNullOrEmpty()

    // Looks only at the coordinates, so an address without province, district or subdistrict ids
    // still counts as located.
    val isLocationComplete: Boolean
        get() = hasCoordinates

    // A contact number that is only whitespace counts as missing.
    val isInfoMissing: Boolean
        get() = contactNumber.isNullOrBlank()

    // The server's is_serviceable wins when it is present. Example: serviceable false with storeId
    // "5" gives false, while serviceable null with storeId "5" gives true.
    fun isServiceable(): Boolean = serviceable ?: !storeId.isNullOrEmpty()
}
