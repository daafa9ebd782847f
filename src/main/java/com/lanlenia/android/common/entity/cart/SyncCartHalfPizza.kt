/*
 * One half of a half-and-half pizza: topping id, optional sauce id and optional ingredient list,
 * carried across Android components as a Parcelable. The nullable sauce id uses writeValue and
 * readValue. Ingredients use writeTypedList and createTypedArrayList with
 * SyncCartIngredient.CREATOR.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SyncCartHalfPizza(
    @SerializedName("id")
    val toppingId: Int,
    @SerializedName("sauce_id")
    val sauceId: Int?,
    @SerializedName("ingredients")
    val ingredient: List<SyncCartIngredient>?
) : Parcelable {
    /**
     * Reads follow the write order: topping id, sauce id, then the ingredient list.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(SyncCartIngredient.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(toppingId)
        dest.writeValue(sauceId)
        dest.writeTypedList(ingredient)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartHalfPizza> = object : Parcelable.Creator<SyncCartHalfPizza> {
            override fun createFromParcel(source: Parcel): SyncCartHalfPizza {
                return SyncCartHalfPizza(source)
            }

            override fun newArray(size: Int): Array<SyncCartHalfPizza?> {
                return arrayOfNulls(size)
            }
        }
    }
}
