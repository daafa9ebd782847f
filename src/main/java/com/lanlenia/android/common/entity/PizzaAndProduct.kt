/*
 * Groups a list of pizzas and a list of other products, which Gson fills from the "pizza" and
 * "product" keys, and makes the pair Parcelable by hand. Each list is stored as a presence flag,
 * then its size, then its items, each written by its own writeToParcel. createFromParcel reads the
 * same sequence, so both methods must change together.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.pizza.Pizza
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PizzaAndProduct(

    /** Pizzas */
    @SerializedName("pizza")
    val pizzaList: List<Pizza>? = mutableListOf(),

    /** Other products */
    @SerializedName("product")
    val productList: List<Product>? = mutableListOf()

) : Parcelable {

    companion object CREATOR: Parcelable.Creator<PizzaAndProduct> {

        override fun createFromParcel(parcel: Parcel): PizzaAndProduct =
                PizzaAndProduct(
                        if (parcel.readInt() != 0) (0 until parcel.readInt()).map { Pizza.CREATOR.createFromParcel(parcel) } else null,
                        if (parcel.readInt() != 0) (0 until parcel.readInt()).map { parcelableCreator<Product>().createFromParcel(parcel) } else null
                )

        override fun newArray(size: Int): Array<PizzaAndProduct?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (pizzaList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pizzaList.size)
                pizzaList.forEach { it.writeToParcel(parcel, flags) }
            }
            if (productList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productList.size)
                productList.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

}
