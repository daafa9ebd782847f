/*
 * Parcelable description of where an ended flash deal was seen, as either a cart entry with its
 * position or a promotion set. isFromCart is fixed per subclass: true for Cart and false for
 * PromotionSet. Each subclass writes the promotion through its own parcelling and reads it back
 * with Promotion.CREATOR, so those two must stay symmetric.
 */
package com.lanlenia.android.menu.dialog

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.Promotion

sealed class FlashDealEndedSource(open val promotion: Promotion, val isFromCart: Boolean) : Parcelable {

    data class Cart(override val promotion: Promotion, val position: Int) : FlashDealEndedSource(promotion, true) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The order is the promotion first, then position. createFromParcel reads in the same
            // order, so swapping either side corrupts the read.
            promotion.writeToParcel(out, flags)
            out.writeInt(position)
        }

        companion object CREATOR : Parcelable.Creator<Cart> {
            override fun createFromParcel(parcel: Parcel): Cart {
                return Cart(
                    Promotion.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Cart?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PromotionSet(override val promotion: Promotion) : FlashDealEndedSource(promotion, false) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the promotion is written, because this source carries no position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            promotion.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<PromotionSet> {
            override fun createFromParcel(parcel: Parcel): PromotionSet {
                return PromotionSet(Promotion.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PromotionSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
