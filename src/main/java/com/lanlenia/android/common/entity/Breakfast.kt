/*
 * Gson-mapped pair of promotion and product lists, both defaulting to empty lists, with
 * hand-written parceling. writeToParcel hands each item to that item's own writeToParcel.
 * createFromParcel mirrors this layout: it reads the marker, then the count, then that many items.
 * Promotions come before products on both sides.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Breakfast(
    @SerializedName("promotion")
    val promotionList: List<Promotion>? = arrayListOf(),

    @SerializedName("product")
    val productList: List<Product>? = arrayListOf()

) : Parcelable {
    override fun describeContents(): Int = 0

    // Each list is written as a 0/1 null marker, followed by its size and items when present
    override fun writeToParcel(dest: Parcel, flag: Int) {
        if (promotionList == null) {
            dest.writeInt(0)
        } else{
            dest.writeInt(1)
            dest.writeInt(promotionList!!.size)
            // map is called only for its side effect, and the list it returns is discarded.
            promotionList!!.map { it.writeToParcel(dest, flag) }
        }

        if (productList == null) {
            dest.writeInt(0)
        } else{
            dest.writeInt(1)
            dest.writeInt(productList!!.size)
            productList!!.map { it.writeToParcel(dest, flag) }
        }
    }

    companion object CREATOR: Parcelable.Creator<Breakfast> {
        override fun createFromParcel(parcel: Parcel): Breakfast {
            return Breakfast(
                when {
                    // A 0 marker yields null, so a null list stays null after the round trip. For
                    // example, marker 1 followed by count 0 gives an empty list instead.
                    parcel.readInt() == 0 -> null
                    else -> {
                        val list = arrayListOf<Promotion>()
                        repeat(parcel.readInt()) {
                            list.add(Promotion.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                },
                when {
                    parcel.readInt() == 0 -> null
                    else -> {
                        val list = arrayListOf<Product>()
                        repeat(parcel.readInt()) {
                            // Products are read through the creator that kotlinx.parcelize
                            // provides, unlike promotions, which use Promotion.CREATOR.
                            list.add(parcelableCreator<Product>().createFromParcel(parcel))
                        }
                        list
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<out Breakfast?> = arrayOfNulls(size)
    }
}
