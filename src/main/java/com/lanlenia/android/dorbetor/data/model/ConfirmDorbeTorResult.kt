/*
 * Holds the confirmation response, filled by Gson from capitalized JSON keys, with an optional
 * nested reason. Its parcel layout is the status int, the order and customer ids and the remarks,
 * then the reason's presence flag and inline fields, then the payment method.
 */
package com.lanlenia.android.dorbetor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmDorbeTorResult(
    @SerializedName("Status")
    val status: Int,
    @SerializedName("OrderID")
    val orderId: String?,
    @SerializedName("CustomerID")
    val customerId: String?,
    @SerializedName("ValidationRemarks")
    val validationRemarks: String?,
    @SerializedName("Reason")
    val reason: ConfirmDorbeTorReason?,
    @SerializedName("PaymentMethod")
    val paymentMethod: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The status is a non-null Int, so it is written directly with no presence flag.
        parcel.writeInt(status)
        parcel.writeString(orderId)
        parcel.writeString(customerId)
        parcel.writeString(validationRemarks)
        // A 0 flag means no reason. A 1 means its title and body follow inline, which is why the
        // reader calls ConfirmDorbeTorReason.CREATOR rather than readParcelable.
        if (reason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reason.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmDorbeTorResult> {
            override fun createFromParcel(parcel: Parcel): ConfirmDorbeTorResult {
                // The reads follow the write order. With no reason, the parcel holds 0 and then
                // the payment method. With a reason, it holds 1, the title, the body, and then the
                // payment method, so a 0 flag skips straight to paymentMethod.
                return ConfirmDorbeTorResult(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ConfirmDorbeTorReason.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            // Returns an empty array of the requested size, for Android to fill when unparcelling
            // arrays of results.
            override fun newArray(size: Int): Array<ConfirmDorbeTorResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
