package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import ji.DeliveryMethod

import ze.JsonFieldName

data class Order(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("order_scheduled_title") val scheduledTitle: String?,
    @JsonFieldName("order_scheduled_time") val scheduleTime: Date?,
    @JsonFieldName("reference") val reference: String?,
    @JsonFieldName("delivery_method") val deliveryMethod: DeliveryMethod?,
    @JsonFieldName("order_location_name") val locationName: String?,
    @JsonFieldName("order_location_description") val locationDescription: String?,
    @JsonFieldName("order_status") val orderStatus: OrderStatus?,
    @JsonFieldName("store_id") val storeId: Int?,
    @JsonFieldName("estimated_completion_time") val estimatedCompletionTime: Date?,
    @JsonFieldName("order_items") val orderItemsHtmlText: String?,
    @JsonFieldName("price") val price: Int,
    @JsonFieldName("friend_get_friends") val fgf: Boolean? = false,
    @JsonFieldName("authorize_url") val authorizeUrl: String?
    ) : Parcelable {

    /**
     * Reads must match writeToParcel one for one. A mismatched type or order shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        Date(parcel.readLong()),
        parcel.readString(),
        parcel.readString()?.let { DeliveryMethod.fromValue(it) },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<OrderStatus>(OrderStatus::class.java.classLoader),
        parcel.readInt(),
        Date(parcel.readLong()),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(scheduledTitle)
        dest.writeLong(scheduleTime?.time ?: 0)
        dest.writeString(reference)
        // A missing delivery method is written as an empty string
        dest.writeString(deliveryMethod?.toValue() ?: "")
        dest.writeString(locationName)
        dest.writeString(locationDescription)
        // writeParcelable also writes the class name, so readParcelable can rebuild the status
        // with OrderStatus's class loader.
        dest.writeParcelable(orderStatus, 0)
        dest.writeInt(storeId ?: 0)
        dest.writeLong(estimatedCompletionTime?.time ?: 0)
        dest.writeString(orderItemsHtmlText)
        dest.writeInt(price)
        dest.writeValue(fgf)
        dest.writeString(authorizeUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<Order> {
        override fun createFromParcel(source: Parcel): Order {
            return Order(source)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }

    }
}
