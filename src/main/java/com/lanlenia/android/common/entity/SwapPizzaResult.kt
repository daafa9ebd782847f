/*
 * Holds an optional description image URL and an optional list of Pizza objects, which Gson maps
 * from JSON, and passes them as a Parcelable. writeToParcel writes the URL, then a flag of 0 for a
 * null list, or 1 followed by the size and each pizza. Creator.createFromParcel reads the same
 * sequence, so a null list stays null and an empty list comes back empty.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.pizza.Pizza
import com.google.gson.annotations.SerializedName

data class SwapPizzaResult(
    @SerializedName("description_image_url") val descriptionImageUrl: String?,
    @SerializedName("lists") val pizzaList: List<Pizza>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(descriptionImageUrl)
        // The list is written as a presence flag, followed by its size and items
        if (pizzaList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = pizzaList.size
            out.writeInt(size)
            for (pizza in pizzaList) {
                // Each pizza is written inline with no class name, so reading depends on
                // Pizza.CREATOR reading exactly what Pizza.writeToParcel wrote.
                pizza.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapPizzaResult> = Creator()
    }

    class Creator : Parcelable.Creator<SwapPizzaResult> {
        override fun createFromParcel(parcel: Parcel): SwapPizzaResult {
            val descriptionImageUrl = parcel.readString()
            var pizzaList: MutableList<Pizza>? = null
            // Any non-zero flag means the list is present; a flag of 1 with a size of 2 reads two
            // pizzas in order.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                pizzaList = mutableListOf()
                for (i in 0 until size) {
                    pizzaList.add(Pizza.CREATOR.createFromParcel(parcel))
                }
            }
            return SwapPizzaResult(descriptionImageUrl, pizzaList)
        }

        override fun newArray(size: Int): Array<SwapPizzaResult?> {
            return arrayOfNulls(size)
        }
    }
}
