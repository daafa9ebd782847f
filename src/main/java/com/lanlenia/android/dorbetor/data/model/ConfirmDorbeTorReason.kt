/*
 * Holds a title and body pair from JSON as a Parcelable. It is written as two strings, and the
 * reader consumes them in the same order, so it can sit inline inside a larger parcel.
 */
package com.lanlenia.android.dorbetor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmDorbeTorReason(
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmDorbeTorReason> {
            // ConfirmDorbeTorResult's CREATOR also calls this after its presence flag, reading
            // from the middle of that parcel.
            override fun createFromParcel(parcel: Parcel): ConfirmDorbeTorReason {
                // The title is read before the body, matching writeToParcel, and either may come
                // back null.
                return ConfirmDorbeTorReason(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ConfirmDorbeTorReason?> {
                return arrayOfNulls(size)
            }
        }
    }
}
