/*
 * Holds a past order as parsed from JSON by Gson: four optional lists of order lines and a
 * required list of Item values. toSyncCart turns the four lists, the savings and the price into a
 * SyncCart, using the store, shipping method and coordinates the caller supplies. The order also
 * travels as a Parcelable. The parcel stores no field names, so writeToParcel and CREATOR must
 * handle the same fields in the same sequence.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.cart.SyncCart
import java.util.Date
import kotlinx.parcelize.parcelableCreator

open class RecentOrder(
    // non-nullable fields
    @SerializedName("ordered_at") val orderedAt: Date,
    @SerializedName("id") private val orderId: Int,
    @SerializedName("savings") private val savings: Int,
    @SerializedName("price") val price: Int,

    // nullable fields
    @SerializedName("pizzas") val pizzas: List<RecentOrderPizza>?,
    @SerializedName("half_and_half_pizzas") val halfAndHalfPizzas: List<RecentOrderPizzaHnH>?,
    @SerializedName("promotion_sets") val promotionSets: List<RecentOrderPromotion>?,
    @SerializedName("products") val products: List<Product>?,

    // non-nullable fields
    var items: ArrayList<Item>
) : Parcelable {
    /**
     * Public read-only view of orderId, which the constructor keeps private.
     */
    val id: Int
        get() = orderId

    /**
     * Treats a null list as zero and leaves items out; for example, 2 pizzas, no half-and-half
     * list, 1 promotion set and 3 products give 6.
     */
    val itemCount: Int
        get() = (pizzas?.size ?: 0) + (halfAndHalfPizzas?.size
            ?: 0) + (promotionSets?.size ?: 0) + (products?.size ?: 0)

    /**
     * Puts a fixed symbol and a space in front of the raw integer price, with no grouping or
     * decimals.
     */
    val formattedPrice: String
        get() = "\u0e3f $price"

    fun toSyncCart(
        storeId: String,
        shippingMethod: String,
        latitude: String,
        longitude: String
    ): SyncCart {
        // A missing list becomes an empty one, so the cart gets no null collections; items is not
        // sent.
        return SyncCart(
            pizzas = this.pizzas?.map { it.getSyncCartFormat() } ?: ArrayList(),
            halfAndHalfPizzas = this.halfAndHalfPizzas?.map { it.syncCartFormat } ?: ArrayList(),
            products = this.products?.map { it.getSyncCartFormat() } ?: ArrayList(),
            promotionSets = this.promotionSets?.map { it.getSyncCartFormat() } ?: ArrayList(),
            promocode = "",
            saving = this.savings,
            price = this.price,
            storeId = storeId,
            shippingMethod = shippingMethod,
            latitude = latitude,
            longitude = longitude
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(orderedAt)
        out.writeInt(orderId)
        out.writeInt(savings)
        out.writeInt(price)
        // Each nullable list is written as a 0/1 presence flag, then its size, then each element's
        // own writeToParcel. No class name is stored, so the reader must call the matching
        // CREATOR. An empty list writes flag 1 and size 0, so it reads back as empty, not null.
        if (pizzas == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pizzas.size)
            for (p in pizzas) {
                p.writeToParcel(out, flags)
            }
        }
        if (halfAndHalfPizzas == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(halfAndHalfPizzas.size)
            for (hnh in halfAndHalfPizzas) {
                hnh.writeToParcel(out, flags)
            }
        }
        if (promotionSets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(promotionSets.size)
            for (promotion in promotionSets) {
                promotion.writeToParcel(out, flags)
            }
        }
        if (products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(out, flags)
            }
        }
        // items has no presence flag; writeParcelable records each element's class so that it can
        // be rebuilt on read.
        out.writeInt(items.size)
        for (i in items) {
            out.writeParcelable(i, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecentOrder> {
        /**
         * Kotlin evaluates arguments left to right, so these reads take the parcel in the order
         * writeToParcel wrote it, and reordering either side shifts every later read. The Date
         * cast throws if the parcel holds anything else.
         */
        override fun createFromParcel(parcel: Parcel): RecentOrder = RecentOrder(
            parcel.readSerializable() as Date,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else ArrayList<RecentOrderPizza>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(RecentOrderPizza.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<RecentOrderPizzaHnH>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(RecentOrderPizzaHnH.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<RecentOrderPromotion>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(RecentOrderPromotion.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<Product>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcelableCreator<Product>().createFromParcel(parcel))
                }
            },
            ArrayList<Item>().apply {
                // The count is read once when the range is built; this class's loader resolves the
                // class names stored by writeParcelable.
                for (i in 0 until parcel.readInt()) {
                    add(parcel.readParcelable<Item>(RecentOrder::class.java.classLoader) as Item)
                }
            }
        )

        override fun newArray(size: Int): Array<RecentOrder?> = arrayOfNulls(size)
    }
}
