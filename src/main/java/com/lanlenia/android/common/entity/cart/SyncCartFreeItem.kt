package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import discount.DiscountType
import json.JsonFieldName

data class SyncCartFreeItem(
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("description")
    val description: String?,
    @JsonFieldName("image_url")
    val imageUrl: String?,
    @JsonFieldName("code")
    val promoCode: String?,
    @JsonFieldName("quantity")
    val quantity: Int? = 1,
    @JsonFieldName("type")
    val type: DiscountType
) : Parcelable {
    /**
     * Read order mirrors writeToParcel. The default quantity of 1 does not apply here: a null
     * written by writeValue reads back as null.
     */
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
        // Stored as its string value; the round trip depends on DiscountType.fromValue accepting
        // what getValue returns.
        parcel.writeString(type.getValue())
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
