/*
 * Carries one order status step with an optional title and description, filled by Gson from the
 * step, title and description keys and passed between Android components as a Parcelable.
 */
package com.lanlenia.android.dorbetor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DorbeTorOrderStatus(
    @SerializedName("step") val step: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order is the parcel layout: createFromParcel must read step, title, then
        // description in the same sequence, or the values shift into the wrong fields.
        out.writeInt(step)
        out.writeString(title)
        out.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DorbeTorOrderStatus> {
        override fun createFromParcel(parcel: Parcel): DorbeTorOrderStatus {
            return DorbeTorOrderStatus(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DorbeTorOrderStatus?> {
            return arrayOfNulls(size)
        }
    }
}
