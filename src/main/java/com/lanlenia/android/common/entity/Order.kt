/*
 * Carries one order as Gson maps it from JSON and makes it Parcelable so it can pass between
 * Android components. The secondary constructor reads the parcel in exactly the sequence
 * writeToParcel writes it, and CREATOR delegates to that constructor. Nullable values go through
 * writeValue and readValue so that null survives the round trip, while the non-null Ints use
 * writeInt and readInt.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import constants.DeliveryMethod

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("id") val id: Int,
    @SerializedName("order_scheduled_title") val scheduledTitle: String?,
    @SerializedName("order_scheduled_time") val scheduleTime: Date?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("delivery_method") val deliveryMethod: DeliveryMethod?,
    @SerializedName("order_location_name") val locationName: String?,
    @SerializedName("order_location_description") val locationDescription: String?,
    @SerializedName("order_status") val orderStatus: OrderStatus?,
    @SerializedName("store_id") val storeId: Int?,
    @SerializedName("estimated_completion_time") val estimatedCompletionTime: Date?,
    @SerializedName("order_items") val orderItemsHtmlText: String?,
    @SerializedName("price") val price: Int,
    @SerializedName("friend_get_friends") val fgf: Boolean? = false,
    @SerializedName("authorize_url") val authorizeUrl: String?
    ) : Parcelable {

    /**
     * When writeValue stored a null, readValue returns null, so the safe casts yield null and no
     * Date is built; a non-null delivery-method string is handed to DeliveryMethod.fromValue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        parcel.readString(),
        parcel.readString()?.let { DeliveryMethod.fromValue(it) },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<OrderStatus>(OrderStatus::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(scheduledTitle)
        // Dates are stored as their epoch milliseconds, so a Date 1,000 ms after the epoch is
        // written as the Long 1000 and rebuilt as Date(1000).
        dest.writeValue(scheduleTime?.time)
        dest.writeString(reference)
        // A missing delivery method is written as an empty string
        dest.writeString(deliveryMethod?.toValue() ?: "")
        dest.writeString(locationName)
        dest.writeString(locationDescription)
        // orderStatus is nested through its own Parcelable implementation and read back with
        // OrderStatus's class loader.
        dest.writeParcelable(orderStatus, 0)
        dest.writeValue(storeId)
        dest.writeValue(estimatedCompletionTime?.time)
        dest.writeString(orderItemsHtmlText)
        dest.writeInt(price)
        // The false default applies only when the constructor is called without fgf; written with
        // writeValue, a null here stays null after unparcelling rather than becoming false.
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
