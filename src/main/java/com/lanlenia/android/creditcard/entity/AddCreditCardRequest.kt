/*
 * Holds one nullable token, sent as JSON under "token" through Gson and passed between Android
 * components as a Parcelable.
 */
package com.lanlenia.android.creditcard.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddCreditCardRequest(
    @SerializedName("token") private val token: String?
) : Parcelable {

    /**
     * Reads the token back in the single slot that writeToParcel fills.
     */
    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCreditCardRequest> = object : Parcelable.Creator<AddCreditCardRequest> {
            override fun createFromParcel(source: Parcel): AddCreditCardRequest = AddCreditCardRequest(source)
            override fun newArray(size: Int): Array<AddCreditCardRequest?> = arrayOfNulls(size)
        }
    }
}
