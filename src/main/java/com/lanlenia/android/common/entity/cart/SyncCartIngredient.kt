/*
 * Priced ingredient with quantity, parcelable so that lists of it nest inside SyncCartHalfPizza.
 * Id, price and quantity are non-null ints written with writeInt. Only the name may be null,
 * through writeString.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SyncCartIngredient(
    @SerializedName("id")
    val id: Int,
    @SerializedName("price")
    val price: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("quantity")
    val quantity: Int
) : Parcelable {
    /**
     * Order must mirror writeToParcel: id, price, name, quantity; swapping two int reads would
     * silently swap values.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(price)
        dest.writeString(name)
        dest.writeInt(quantity)
    }

    companion object {
        /**
         * SyncCartHalfPizza passes this CREATOR to createTypedArrayList to rebuild each list
         * element.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartIngredient> = object : Parcelable.Creator<SyncCartIngredient> {
            override fun createFromParcel(source: Parcel): SyncCartIngredient {
                return SyncCartIngredient(source)
            }

            override fun newArray(size: Int): Array<SyncCartIngredient?> {
                return arrayOfNulls(size)
            }
        }
    }
}
