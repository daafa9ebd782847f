/*
 * An exception that can travel through a Parcel. The message is written as a string and the cause
 * as a Serializable, and CREATOR reads them back in that order.
 */
package co.solvilix.android

import android.os.Parcel
import android.os.Parcelable

class SolvilixException(
    override val message: String,
    override val cause: Throwable?
) : Exception(message, cause), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeSerializable(cause)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolvilixException> =
            object : Parcelable.Creator<SolvilixException> {
                // Reads must match the write order in writeToParcel: message first, then cause.
                override fun createFromParcel(parcel: Parcel): SolvilixException =
                    SolvilixException(parcel.readString()!!, parcel.readSerializable() as Throwable?)

                override fun newArray(size: Int): Array<SolvilixException?> = arrayOfNulls(size)
            }
    }
}
