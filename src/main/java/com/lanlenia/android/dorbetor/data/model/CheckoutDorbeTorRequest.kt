/*
 * Holds a checkout request that Gson serializes to JSON under the SerializedName keys and that
 * Android components pass along as a Parcelable. writeToParcel and ParcelCreator.createFromParcel
 * must handle fields in the same order, because the reader passes values by position to the
 * constructor, so any added or moved field needs both updated together. Only shippingMethod lacks
 * a default, so every construction must supply it.
 */
package com.lanlenia.android.dorbetor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.PaymentMethod
import com.google.gson.annotations.SerializedName

/**
 * Keep tells the build's shrinker to leave this class in place, which Gson's reflection over the
 * fields relies on.
 */
@Keep
data class CheckoutDorbeTorRequest(
        @SerializedName("order_asap")
        var isOrderAsap: Boolean = true,

        @SerializedName("order_date_time")
        var orderDateTime: String? = null,

        @SerializedName("payment_method")
        var paymentMethod: String? = PaymentMethod.CASH.value,

        @SerializedName("shipping_method")
        var shippingMethod: String?,

        @SerializedName("address_id")
        var addressId: Long? = null,

        @SerializedName("store_id")
        var storeId: String? = null,

        @SerializedName("promo_code")
        var promoCode: String? = null,

        @SerializedName("cart_id")
        var cartId: String? = null,

        @SerializedName("price")
        var price: Int = 0,

        @SerializedName("tax_receipt")
        var isTaxInvoiceRequire: Boolean = false,

        @SerializedName("tax_invoice_detail_id")
        var taxInvoiceDetailId: Int? = null,

        @SerializedName("card_id")
        var creditCardId: String? = null,

        @SerializedName("dorbetor_phone")
        var dorbeTorPhone: String? = null,

        @SerializedName("tax_invoice_type")
        var taxInvoiceType: String? = null,

        @SerializedName("tax_invoice_email")
        var taxInvoiceEmail: String? = null
) : Parcelable {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isOrderAsap) 1 else 0)
        dest.writeString(orderDateTime)
        dest.writeString(paymentMethod)
        dest.writeString(shippingMethod)
        // Nullable numbers are written as a presence flag followed by the value
        val addressId = this.addressId
        // Example: addressId 42 writes 1 then 42L, while null writes only 0, and the reader then
        // returns null without reading a long.
        if (addressId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(addressId)
        }
        dest.writeString(storeId)
        dest.writeString(promoCode)
        dest.writeString(cartId)
        // price is non-null, so it needs no presence flag.
        dest.writeInt(price)
        dest.writeInt(if (isTaxInvoiceRequire) 1 else 0)
        val taxInvoiceDetailId = this.taxInvoiceDetailId
        if (taxInvoiceDetailId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taxInvoiceDetailId)
        }
        dest.writeString(creditCardId)
        dest.writeString(dorbeTorPhone)
        dest.writeString(taxInvoiceType)
        dest.writeString(taxInvoiceEmail)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android framework looks for it
         * when unparceling.
         */
        @JvmField val CREATOR: Parcelable.Creator<CheckoutDorbeTorRequest> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CheckoutDorbeTorRequest> {
        /**
         * Each read consumes the next value in write order, so the arguments must follow the
         * constructor's parameter order exactly.
         */
        override fun createFromParcel(source: Parcel): CheckoutDorbeTorRequest = CheckoutDorbeTorRequest(
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        /**
         * Gives the framework a null-filled array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<CheckoutDorbeTorRequest?> = arrayOfNulls(size)
    }
}
