/*
 * Holds topping ids and crust ids that Gson reads from JSON, and lets them be passed as a
 * Parcelable. The Parcel constructor reads the two lists back in the same order that writeToParcel
 * writes them, topping ids first, so the two methods must change together.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequiredPizza constructor(
    @SerializedName("topping_ids") val toppingIdList: List<Int>,
    @SerializedName("crust_ids") val crustIdList: List<Int>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        toppingIdList = ArrayList<Int>().apply { parcel.readList(this, Int::class.java.classLoader) },
        crustIdList = ArrayList<Int>().apply { parcel.readList(this, Int::class.java.classLoader) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(toppingIdList)
        parcel.writeList(crustIdList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is true only when both lists are empty; a single id in either list makes it false.
     */
    fun isEmpty(): Boolean {
        return toppingIdList.isEmpty() && crustIdList.isEmpty()
    }

    companion object CREATOR : Parcelable.Creator<RequiredPizza> {

        override fun createFromParcel(parcel: Parcel): RequiredPizza {
            return RequiredPizza(parcel)
        }

        override fun newArray(size: Int): Array<RequiredPizza?> {
            return arrayOfNulls(size)
        }
    }
}
