/*
 * Holds three optional integer values for the card buttons; Gson fills them, and the class is
 * passed through a Parcel written field by field.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PizzaClubButton(

        /** Buy virtual card button */
        @SerializedName("buy_virtual")
        val buyVirtual: Int?,

        /** Link physical card button */
        @SerializedName("link_physical")
        val linkPhysical: Int?,

        /** Link virtual card button */
        @SerializedName("link_virtual")
        val linkVirtual: Int?

) : Parcelable {
    companion object CREATOR: Parcelable.Creator<PizzaClubButton> {

        /**
         * Each value is a flag followed by the number only when the flag is 1, since a Parcel int
         * cannot hold null. Arguments are evaluated left to right, so the reads follow the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel): PizzaClubButton =
                PizzaClubButton(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )

        override fun newArray(size: Int): Array<PizzaClubButton?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // For example, buyVirtual = 5 writes 1 and then 5, while null writes a single 0.
            if (buyVirtual == null) writeInt(0) else { writeInt(1); writeInt(buyVirtual) }
            if (linkPhysical == null) writeInt(0) else { writeInt(1); writeInt(linkPhysical) }
            if (linkVirtual == null) writeInt(0) else { writeInt(1); writeInt(linkVirtual) }
        }
    }
}
