/*
 * Holds an optional description image URL and an optional list of Product objects, which Gson
 * reads from JSON's "lists" key, and passes them as a Parcelable. writeToParcel writes the URL
 * first, then a presence flag, and for a present list its size and each product.
 * Creator.createFromParcel reads back the same sequence and gets Product's creator through
 * kotlinx.parcelize's parcelableCreator.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SwapProductResult(
    @SerializedName("description_image_url") val descriptionImageUrl: String?,
    @SerializedName("lists") val productList: List<Product>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(descriptionImageUrl)
        // The list is written as a presence flag, followed by its size and items
        if (productList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = productList.size
            out.writeInt(size)
            for (product in productList) {
                // Each product is written inline with no class header, so it must be read back
                // through parcelableCreator<Product>().
                product.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapProductResult> = Creator()
    }

    class Creator : Parcelable.Creator<SwapProductResult> {
        override fun createFromParcel(parcel: Parcel): SwapProductResult {
            val descriptionImageUrl = parcel.readString()
            var productList: MutableList<Product>? = null
            // A flag of 0 leaves productList null, so a null list comes back as null rather than
            // as an empty list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                productList = mutableListOf()
                for (i in 0 until size) {
                    // parcelableCreator is called once per item, and each call must read exactly
                    // the bytes Product.writeToParcel wrote.
                    productList.add(parcelableCreator<Product>().createFromParcel(parcel))
                }
            }
            // The list is built as a MutableList but handed to the constructor as List.
            return SwapProductResult(descriptionImageUrl, productList)
        }

        override fun newArray(size: Int): Array<SwapProductResult?> {
            return arrayOfNulls(size)
        }
    }
}
