/*
 * Free item granted by a synced cart, mapped from JSON by Gson and parcelable. Quantity goes
 * through writeValue and readValue, so a null quantity survives the round trip. The discount type
 * is stored as its string value and rebuilt with DiscountType.fromValue.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import discount.DiscountType
import com.google.gson.annotations.SerializedName

/**
 * The quantity default of 1 applies only when Kotlin code omits that argument.
 */
data class SyncCartFreeItem(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("code")
    val promoCode: String?,
    @SerializedName("quantity")
    val quantity: Int? = 1,
    @SerializedName("type")
    val type: DiscountType
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        DiscountType.fromValue(parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(promoCode)
        parcel.writeValue(quantity)
        parcel.writeString(type.value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncCartFreeItem> {
        override fun createFromParcel(parcel: Parcel): SyncCartFreeItem {
            return SyncCartFreeItem(parcel)
        }

        override fun newArray(size: Int): Array<SyncCartFreeItem?> {
            return arrayOfNulls(size)
        }
    }
}
