/*
 * Carries an error payload mapped by Gson (a code, a message and an optional statusCode) and makes
 * it Parcelable so it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must stay in step. Each nullable Int goes out as a 0/1 presence flag
 * followed by the value only when present, with the message string between the two, and any change
 * to the write order must be mirrored on the read side.
 */
package com.lanlenia.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
        @SerializedName("code")
        val code: Int?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("statusCode")
        val statusCode: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A leading 0/1 flag marks whether the nullable int follows
            if (code == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(code)
            }
            writeString(message)
            if (statusCode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(statusCode)
            }
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        /**
         * Reads in exactly the order written, and each if expression consumes the value int only
         * after a nonzero flag. For example, a null code leaves a single 0, so the next read is
         * the message.
         */
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            return parcel.run {
                ErrorResponse(
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        if (readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
