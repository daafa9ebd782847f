/*
 * Holds privilege totals and remaining counts for three kinds (the TA, DL and DI keys), plus a
 * wings amount, as seven non-nullable Ints, and makes them Parcelable. writeToParcel and the
 * Parcel constructor move the seven values in one fixed order. This is a plain class rather than a
 * data class, so equality is by reference and there is no copy.
 */
package com.lanlenia.models.benefit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Use in [MemberCardDetail]
 */
class Privilege(
        @SerializedName("amount_TA")
        val amountTa: Int,
        @SerializedName("amount_DL")
        val amountDl: Int,
        @SerializedName("amount_DI")
        val amountDi: Int,
        @SerializedName("amount_left_TA")
        val amountLeftTa: Int,
        @SerializedName("amount_left_DL")
        val amountLeftDl: Int,
        @SerializedName("amount_left_DI")
        val amountLeftDi: Int,
        @SerializedName("amount_wings")
        val amountWings: Int
) : Parcelable {
    /**
     * No null flags are needed because every field is a non-nullable Int. The order written here
     * defines the layout the constructor reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amountTa)
        dest.writeInt(amountDl)
        dest.writeInt(amountDi)
        dest.writeInt(amountLeftTa)
        dest.writeInt(amountLeftDl)
        dest.writeInt(amountLeftDi)
        dest.writeInt(amountWings)
    }

    /**
     * Values are assigned by position. For example, the fourth int read becomes amountLeftTa.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    companion object PrivilegeCompanion {
        /**
         * MemberCardDetail's readParcelable finds this field through the Privilege class loader.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Privilege> = object : Parcelable.Creator<Privilege> {
            override fun createFromParcel(source: Parcel): Privilege = Privilege(source)
            override fun newArray(size: Int): Array<Privilege?> = arrayOfNulls(size)
        }
    }
}
