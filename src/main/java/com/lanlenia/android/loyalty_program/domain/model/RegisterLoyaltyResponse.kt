/*
 * Holds the reply to a registration request, which is a phone number, a reference, a retry count
 * and an expiry Date. Gson parses it from JSON, and it passes between Android components as a
 * Parcelable.
 */
package com.lanlenia.android.loyalty_program.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
data class RegisterLoyaltyResponse(
    @SerializedName("phone") val phone: String,
    @SerializedName("ref") val ref: String,
    @SerializedName("retry") val retry: Int,
    @SerializedName("expire") val expire: Date
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel: two strings, then an int, then the Date
     * written as a Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(phone)
        writeString(ref)
        writeInt(retry)
        writeSerializable(expire)
    }

    class Creator : Parcelable.Creator<RegisterLoyaltyResponse> {
        /**
         * The !! checks and the Date cast throw if the parcel holds null strings or a null expiry.
         */
        override fun createFromParcel(source: Parcel): RegisterLoyaltyResponse =
            RegisterLoyaltyResponse(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readSerializable() as Date
            )

        override fun newArray(size: Int): Array<RegisterLoyaltyResponse?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterLoyaltyResponse> = Creator()
    }
}
