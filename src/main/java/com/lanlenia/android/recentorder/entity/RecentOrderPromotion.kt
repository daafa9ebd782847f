/*
 * Models a promotion from a recent order, filled from JSON through Gson field names and passed
 * between Android components as a Parcelable. Its selections hold RecentOrderPromotionSubItem
 * objects, which are parceled inside this object and converted, together with the promotion's id
 * and price, into the SyncCartPromotionSet built for cart syncing. Equality with a SubItemOrder is
 * decided by comparing a fingerprint made with the sha1 string extension against the hash that
 * SubItemOrder carries. writeToParcel and RecentOrderPromotionCreator must write and read the
 * fields in exactly the same order.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import app.textutil.sha1
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCartPromotionSet
import com.google.gson.annotations.SerializedName

/**
 * The superclass receives the RECENT_ORDER_PROMOTION type value, which marks this item's kind for
 * Item.
 */
data class RecentOrderPromotion(
        @SerializedName("id") override val itemId: Int,
        @SerializedName("name") override var name: String?,
        @SerializedName("price") override var price: Int,
        @SerializedName("category_id") override var categoryId: Int?,
        @SerializedName("savings") override val savings: Int,
        @SerializedName("quantity") override var quantity: Int,
        @SerializedName("description") private var description: String?,
        @SerializedName("available_date_text") private val availableDateString: String?,
        @SerializedName("minimum_price") private val minimumPrice: Int,
        @SerializedName("selections") val selections: List<RecentOrderPromotionSubItem>,
        @SerializedName("image_url") private var imageUrl: String?,
        @SerializedName("available") val available: Boolean,
        @SerializedName("descriptions") val descriptions: List<String>?,
        @SerializedName("is_flashdeal") val isFlashDeal: Boolean?,
        private var totalPrice: Int,
        @SerializedName("name_en") override var nameEn: String?,
        @SerializedName("category_name_en") override var categoryNameEn: String?) : com.lanlenia.android.common.entity.Item(Item.ItemType.RECENT_ORDER_PROMOTION.value) {

    private var extra = ""

    // Fingerprint compared with SubItemOrder.getHash() in equals
    private fun hash(): String {
        // Concatenates per-field digests of itemId, name, description, price and available. A null
        // name or description adds the literal text "null" through String.plus, so two objects
        // with the same null fields still produce the same fingerprint.
        return itemId.toString().sha1() +
                name?.let { it.sha1() } +
                description?.let { it.sha1() } +
                price.toString().sha1() +
                available.toString().sha1()
    }

    override fun equals(other: Any?): Boolean {
        // A SubItemOrder counts as equal when its stored hash matches this fingerprint, so both
        // sides must build the hash from the same fields in the same order. Because equals is
        // declared here, the data class generates no field comparison, and any other object goes
        // to Item's equals.
        return when (other) {
            is SubItemOrder -> other.getHash() == hash()
            else -> super.equals(other)
        }
    }

    fun getSumPrice(): Int {
        return price
    }

    fun getSyncCartFormat(): SyncCartPromotionSet {
        // Selections whose type is neither the pizza key nor the product key map to null and are
        // dropped by mapNotNull. getSumPrice supplies the price, followed by a fixed 1 and null.
        return SyncCartPromotionSet(itemId, selections.mapNotNull { it.getSyncCartFormat() }, getSumPrice(), 1, null);
    }

    override val priceForAnalyticsTracking: Int get() {
        // Multiplies the inherited assignedQuantityOrDefault by the unit price, so a quantity of 3
        // at a price of 120 gives 360.
        return assignedQuantityOrDefault.times(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(itemId)
            writeString(name)
            writeInt(price)
            // A nullable Int is written as a presence flag: 0 stands for null, and 1 is followed
            // by the value. The creator reads the flag before it decides whether to read a value.
            if (categoryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(categoryId!!)
            }
            writeInt(savings)
            writeInt(quantity)
            writeString(description)
            writeString(availableDateString)
            writeInt(minimumPrice)
            // The count goes first so the creator knows how many parcelables to read back.
            writeInt(selections.size)
            selections.forEach {
                writeParcelable(it, flags)
            }
            writeString(imageUrl)
            writeInt(if (available) 1 else 0)
            // writeStringList writes a null list as its own marker, and createStringArrayList
            // returns null for it.
            writeStringList(descriptions)
            // Same flag scheme as categoryId: 0 for null, otherwise 1 followed by 1 or 0 for the
            // value.
            if (isFlashDeal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isFlashDeal) 1 else 0)
            }
            writeInt(totalPrice)
            writeString(nameEn)
            writeString(categoryNameEn)
        }
    }

    companion object {
        @JvmField
        val CREATOR = RecentOrderPromotionCreator()
    }

    class RecentOrderPromotionCreator : Parcelable.Creator<RecentOrderPromotion> {
        override fun createFromParcel(parcel: Parcel): RecentOrderPromotion {
            // Reads must mirror writeToParcel field for field. Changing one order without the
            // other shifts every later read onto the wrong field.
            return parcel.run {
                val itemId = readInt()
                val name = readString()
                val price = readInt()
                // True when the flag is 0, meaning no category was written, so categoryId becomes
                // null and no extra int is read.
                val haveCategoryId: Boolean = readInt() == 0
                val categoryId = if (haveCategoryId) null else readInt()
                val savings = readInt()
                val quantity = readInt()
                val description = readString()
                val availableDateString = readString()
                val minimumPrice = readInt()
                val arrayListSize = readInt()
                val selections = arrayListOf<RecentOrderPromotionSubItem>()
                for (i in 0 until arrayListSize) {
                    // Each selection is read with this class's loader so that
                    // RecentOrderPromotionSubItem can be resolved.
                    selections.add(readParcelable(RecentOrderPromotion::class.java.classLoader))
                }
                val imageUrl = readString()
                val available = readInt() != 0
                val descriptions = createStringArrayList()
                val haveFlashDeal: Boolean = readInt() != 0
                val isFlashDeal = if (haveFlashDeal) readInt() != 0 else null
                val totalPrice = readInt()
                val nameEn = readString()
                val categoryNameEn = readString()
                RecentOrderPromotion(
                        itemId,
                        name,
                        price,
                        categoryId,
                        savings,
                        quantity,
                        description,
                        availableDateString,
                        minimumPrice,
                        selections,
                        imageUrl,
                        available,
                        descriptions,
                        isFlashDeal,
                        totalPrice,
                        nameEn,
                        categoryNameEn)
            }
        }

        override fun newArray(size: Int): Array<RecentOrderPromotion?> {
            return arrayOfNulls(size)
        }

    }

}
