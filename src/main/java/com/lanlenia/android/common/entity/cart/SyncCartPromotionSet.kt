/*
 * Describes one promotion set in a synced cart: its id, the chosen selections, price, quantity and
 * checkout config, mapped from JSON by Gson. The object is Parcelable, and writeToParcel and the
 * Parcel constructor walk the fields in the same order.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncCartPromotionSet(
    @SerializedName("id")
    val id: Int,
    @SerializedName("selections")
    val selections: List<SyncCartSelection>?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("item_checkout_config")
    val itemCheckoutConfig: ItemCheckoutConfig?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcel constructor mirrors this order exactly. A field added or moved here without the
     * same change there breaks every read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A null selections list round-trips as null through createTypedArrayList, and an empty
        // list comes back empty.
        dest.writeTypedList(selections)
        // price and quantity are non-null Ints, so plain writeInt is used and no null tag is
        // written.
        dest.writeInt(price)
        dest.writeInt(quantity)
        dest.writeParcelable(itemCheckoutConfig, 0)
    }

    constructor(source: Parcel) : this(
        id = source.readInt(),
        selections = source.createTypedArrayList(SyncCartSelection.CREATOR),
        price = source.readInt(),
        quantity = source.readInt(),
        itemCheckoutConfig = source.readParcelable(ItemCheckoutConfig::class.java.classLoader)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartPromotionSet> = object :
            Parcelable.Creator<SyncCartPromotionSet> {
            override fun createFromParcel(source: Parcel): SyncCartPromotionSet {
                return SyncCartPromotionSet(source)
            }

            override fun newArray(size: Int): Array<SyncCartPromotionSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
