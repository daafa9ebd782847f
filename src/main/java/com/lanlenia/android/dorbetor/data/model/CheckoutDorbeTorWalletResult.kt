/*
 * Holds a checkout result that Gson fills from the JSON keys named in each @SerializedName, and
 * passes it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must stay in step: each field is written and read in constructor order. The nullable status,
 * store id and fgf values each get a 0/1 presence flag first. Adding, removing or moving a field
 * means changing both methods together.
 */
package com.lanlenia.android.dorbetor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
data class CheckoutDorbeTorWalletResult(
    @SerializedName("id")
    val id: Int,
    @SerializedName("order_scheduled_title")
    val scheduledTitle: String?,
    @SerializedName("order_scheduled_time")
    val scheduleTime: Date?,
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("delivery_method")
    val deliveryMethod: String?,
    @SerializedName("order_location_name")
    val locationName: String?,
    @SerializedName("order_location_description")
    val locationDescription: String?,
    @SerializedName("order_status")
    val orderStatus: DorbeTorOrderStatus?,
    @SerializedName("store_id")
    val storeId: Int?,
    @SerializedName("estimated_completion_time")
    val estimatedCompletionTime: Date?,
    @SerializedName("order_items")
    val orderItemsHtmlText: String?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("friend_get_friends")
    val fgf: Boolean? = false,
    @SerializedName("authorize_url")
    val authorizeUri: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(scheduledTitle)
        // A Date goes in as a Serializable, so a null date is stored as a null value, and the
        // reader's cast to Date? gives null back.
        parcel.writeSerializable(scheduleTime)
        parcel.writeString(reference)
        parcel.writeString(deliveryMethod)
        parcel.writeString(locationName)
        parcel.writeString(locationDescription)
        if (orderStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with no class name, so the reader must call
            // DorbeTorOrderStatus.CREATOR directly.
            orderStatus.writeToParcel(parcel, flags)
        }
        // A store id of 7 writes 1 then 7. A null writes only 0, so the reader must not read a
        // second int after a 0 flag.
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeId)
        }
        parcel.writeSerializable(estimatedCompletionTime)
        parcel.writeString(orderItemsHtmlText)
        parcel.writeInt(price)
        // The Boolean becomes two ints: null writes 0, true writes 1 then 1, and false writes 1
        // then 0. The reader maps a nonzero second int back to true.
        if (fgf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (fgf) 1 else 0)
        }
        parcel.writeString(authorizeUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutDorbeTorWalletResult> {
            override fun createFromParcel(parcel: Parcel): CheckoutDorbeTorWalletResult {
                // The constructor arguments are read in the same order writeToParcel used, because
                // each read consumes the next value in the parcel.
                return CheckoutDorbeTorWalletResult(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DorbeTorOrderStatus.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            // Returns an empty array of the requested size, which Android fills with unparcelled
            // items.
            override fun newArray(size: Int): Array<CheckoutDorbeTorWalletResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
