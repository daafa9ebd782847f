package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable group of one category's promotions and products. Both lists default to empty, but the
 * parcel path can give null, so callers must handle both.
 */
data class PromotionAndProduct (
    @SerializedName("category_name_en") var categoryNameEn: String? = null,
    @SerializedName("promotion") val promotionList: List<Promotion>? = ArrayList(),
    @SerializedName("product") val productList: List<Product>? = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order here must match createFromParcel exactly: category name, then promotions, then
     * products.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryNameEn)
        // Each list is written as a presence flag, followed by its size and items
        if (promotionList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = promotionList.size
            out.writeInt(size)
            for (promotion in promotionList) {
                // Each item is written inline with no class header, so reading back must go
                // through Promotion.CREATOR in the same order.
                promotion.writeToParcel(out, flags)
            }
        }
        if (productList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = productList.size
            out.writeInt(size)
            for (product in productList) {
                product.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionAndProduct> = Creator()
    }

    class Creator : Parcelable.Creator<PromotionAndProduct> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): PromotionAndProduct {
            // A presence flag of 0 restores the list as null, not empty, so null and empty lists
            // stay distinct after a round trip.
            val categoryNameEn = parcel.readString()
            var promotionList: MutableList<Promotion>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                promotionList = mutableListOf()
                for (i in 0 until size) {
                    promotionList.add(Promotion.CREATOR.createFromParcel(parcel))
                }
            }
            var productList: MutableList<Product>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                productList = mutableListOf()
                for (i in 0 until size) {
                    productList.add(parcelableCreator<Product>().createFromParcel(parcel))
                }
            }
            return PromotionAndProduct(categoryNameEn, promotionList, productList)
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<PromotionAndProduct?> {
            return arrayOfNulls(size)
        }

    }
}
