/*
 * Represents an item of a past order, parceled together with its ItemType and a precomputed hash
 * string. RecentOrderPromotion compares its own fingerprint against getHash to treat a promotion
 * as equal to one of these objects. This class's own equals accepts only the same instance. The
 * creator rebuilds the object by reading fields in the order writeToParcel writes them.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.Item.ItemType
import com.google.gson.annotations.SerializedName

open class SubItemOrder(
        @SerializedName("id") override val itemId: Int,
        @SerializedName("name") override var name: String?,
        @SerializedName("price") override var price: Int,
        @SerializedName("category_id") override var categoryId: Int?,
        @SerializedName("savings") override val savings: Int,
        @SerializedName("quantity") override var quantity: Int,
        private val available: Boolean,
        private val descriptions: List<String>?,
        private val type: ItemType,
        private val hash: String,
        @SerializedName("name_en") override var nameEn: String?,
        @SerializedName("category_name_en") override var categoryNameEn: String?
) : com.lanlenia.android.common.entity.Item() {

    /**
     * Analytics use the stored price as it is, without multiplying it by quantity.
     */
    override val priceForAnalyticsTracking: Int get() = price

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(itemId)
            writeString(name)
            writeInt(price)
            // 0 marks a null categoryId, and 1 is followed by the value.
            if (categoryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(categoryId!!)
            }
            writeInt(savings)
            writeInt(quantity)
            writeInt(if (available) 1 else 0)
            writeStringList(descriptions)
            // The enum is stored by name and restored with valueOf, so the stored name must match
            // an existing constant when the parcel is read back.
            writeString(type.name)
            writeString(hash)
            writeString(nameEn)
            writeString(categoryNameEn)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SubItemOrderCreator()
    }

    class SubItemOrderCreator : Parcelable.Creator<SubItemOrder> {
        override fun createFromParcel(parcel: Parcel): SubItemOrder {
            return parcel.run {
                // Kotlin evaluates arguments left to right, so these inline reads follow the write
                // order. A missing or unknown type name, or a null hash, throws an exception
                // instead of returning an object.
                SubItemOrder(
                        readInt(),
                        readString(),
                        readInt(),
                        if (readInt() == 0) null else readInt(),
                        readInt(),
                        readInt(),
                        readInt() != 0,
                        createStringArrayList(),
                        ItemType.valueOf(readString()!!),
                        readString()!!,
                        readString(),
                        readString()
                )
            }
        }

        override fun newArray(size: Int): Array<SubItemOrder?> {
            return arrayOfNulls(size)
        }

    }

    fun getHash(): String {
        return hash
    }

    /**
     * Equal only to the very same instance; every other object, a Pizza included, is unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other is Pizza -> false
        else -> false
    }

}
