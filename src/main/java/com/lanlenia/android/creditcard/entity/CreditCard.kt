/*
 * Holds a saved card parsed by Gson from JSON, plus a local isSelected flag that has no serialized
 * name, and parcels all six fields. writeToParcel and CardCreator must use the same field order.
 */
package com.lanlenia.android.creditcard.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditCard(
    @SerializedName("id") val id: String?,
    @SerializedName("last_digits") val lastDigits: String?,
    @SerializedName("expiration_month") val expirationMonth: Int = 1,
    @SerializedName("expiration_year") val expirationYear: Int = 1,
    @SerializedName("default_card") val isDefaultCard: Boolean = false,
    var isSelected: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(lastDigits)
        out.writeInt(expirationMonth)
        out.writeInt(expirationYear)
        // Booleans are written as ints: true is 1 and false is 0.
        out.writeInt(if (isDefaultCard) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
    }

    class CardCreator : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(p: Parcel): CreditCard {
            // Fields are read in write order (id, lastDigits, month, year, default, selected), and
            // any non-zero int becomes true; reordering either side misaligns every later field.
            return CreditCard(
                p.readString(),
                p.readString(),
                p.readInt(),
                p.readInt(),
                p.readInt() != 0,
                p.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCard> = CardCreator()
    }
}
