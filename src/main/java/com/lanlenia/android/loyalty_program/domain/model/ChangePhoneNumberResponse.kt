/*
 * Holds the code and response strings of a phone-number change reply, read from JSON through Gson
 * and passed between Android components as a Parcelable.
 */
package com.lanlenia.android.loyalty_program.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangePhoneNumberResponse(
    @SerializedName("code") val code: String,
    @SerializedName("response") val response: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes code, then response; createFromParcel reads them in the same order, so reordering
     * either side would swap the two fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(response)
    }

    class Creator : Parcelable.Creator<ChangePhoneNumberResponse> {
        /**
         * A null string in the parcel makes the !! throw NullPointerException.
         */
        override fun createFromParcel(source: Parcel): ChangePhoneNumberResponse =
            ChangePhoneNumberResponse(
                source.readString()!!,
                source.readString()!!
            )

        override fun newArray(size: Int): Array<ChangePhoneNumberResponse?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePhoneNumberResponse> = Creator()
    }
}
