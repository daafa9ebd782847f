/*
 * Holds three optional card limit counts, which Gson reads from the keys total, physical and
 * virtual, and carries them across Android Parcels. writeToParcel and Creator.createFromParcel
 * must stay in step. Each field is written as an int flag, followed by its value only when the
 * field is present, in the order total, physical, virtual.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PizzaClubCardLimit(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("physical")
    val physical: Int?,
    @SerializedName("virtual")
    val virtual: Int?,
) : Parcelable {

    class Creator : Parcelable.Creator<PizzaClubCardLimit> {
        // Each nullable value is preceded by a presence flag (0 = null).
        override fun createFromParcel(parcel: Parcel): PizzaClubCardLimit {
            // The reads take flags and values in the same order as the writes. For total 5,
            // physical null and virtual 2, the parcel holds 1, 5, 0, 1, 2. The third check tests
            // for non-zero, but it means the same as the other two.
            return PizzaClubCardLimit(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<PizzaClubCardLimit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PizzaClubCardLimit> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(total)
        }
        if (physical == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(physical)
        }
        if (virtual == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(virtual)
        }
    }
}
