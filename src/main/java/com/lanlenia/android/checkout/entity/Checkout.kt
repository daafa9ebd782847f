/*
 * Holds the checkout choices for an order: the Gson field names set the JSON keys, and the class
 * can also travel inside Android Parcels. A new instance defaults to an ASAP order, paid in cash,
 * sent by delivery, with an empty cutlery list. writeToParcel and createFromParcel must read and
 * write the fields in exactly the same order. Each nullable Long, Int or list is written as a flag
 * int, 0 when absent and 1 when present, followed by the value only when present. equals, hashCode
 * and toString cover all fifteen fields.
 */
package com.lanlenia.android.checkout.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.cart.CutleryOption
import io.PaymentMethod
import constants.DeliveryMethod
import com.google.gson.annotations.SerializedName

class Checkout(
    @field:SerializedName("order_asap") var isOrderAsap: Boolean = true,
    @field:SerializedName("order_date_time") var orderDateTime: String? = null,
    @field:SerializedName("payment_method") var paymentMethod: String? = PaymentMethod.CASH.value,
    @field:SerializedName("shipping_method") var shippingMethod: String? = DeliveryMethod.DELIVERY.value,
    @field:SerializedName("address_id") var addressId: Long? = null,
    @field:SerializedName("store_id") var storeId: String? = null,
    @field:SerializedName("promo_code") var promoCode: String? = null,
    @field:SerializedName("cart_id") var cartId: String? = null,
    @field:SerializedName("price") var price: Int = 0,
    @field:SerializedName("tax_receipt") var isTaxInvoiceRequire: Boolean = false,
    @field:SerializedName("tax_invoice_detail_id") var taxInvoiceDetailId: Int? = null,
    @field:SerializedName("card_id") var creditCardId: String? = null,
    @field:SerializedName("cutlery_option") var cutleryOptions: List<CutleryOption>? = listOf(),
    @field:SerializedName("tax_invoice_type") var taxInvoiceType: String? = null,
    @field:SerializedName("tax_invoice_email") var taxInvoiceEmail: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Compares every field, so two checkouts are equal only when all fifteen match; cutleryOptions
     * is compared with List equality, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Checkout) return false
        if (isOrderAsap != other.isOrderAsap) return false
        if (orderDateTime != other.orderDateTime) return false
        if (paymentMethod != other.paymentMethod) return false
        if (shippingMethod != other.shippingMethod) return false
        if (addressId != other.addressId) return false
        if (storeId != other.storeId) return false
        if (promoCode != other.promoCode) return false
        if (cartId != other.cartId) return false
        if (price != other.price) return false
        if (isTaxInvoiceRequire != other.isTaxInvoiceRequire) return false
        if (taxInvoiceDetailId != other.taxInvoiceDetailId) return false
        if (creditCardId != other.creditCardId) return false
        if (cutleryOptions != other.cutleryOptions) return false
        if (taxInvoiceType != other.taxInvoiceType) return false
        if (taxInvoiceEmail != other.taxInvoiceEmail) return false
        return true
    }

    /**
     * Builds the usual 31-based running hash in the same field order as equals. Booleans count as
     * 1 or 0 and nulls count as 0. For example, with isOrderAsap true and orderDateTime null, the
     * result goes from 1 to 31*1+0 = 31 after the second step.
     */
    override fun hashCode(): Int {
        var result = if (isOrderAsap) 1 else 0
        result = 31 * result + (orderDateTime?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (shippingMethod?.hashCode() ?: 0)
        result = 31 * result + (addressId?.hashCode() ?: 0)
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (cartId?.hashCode() ?: 0)
        // Adds price directly, because an Int needs no hashCode call.
        result = 31 * result + price
        result = 31 * result + (if (isTaxInvoiceRequire) 1 else 0)
        result = 31 * result + (taxInvoiceDetailId?.hashCode() ?: 0)
        result = 31 * result + (creditCardId?.hashCode() ?: 0)
        result = 31 * result + (cutleryOptions?.hashCode() ?: 0)
        result = 31 * result + (taxInvoiceType?.hashCode() ?: 0)
        result = 31 * result + (taxInvoiceEmail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Checkout(isOrderAsap=$isOrderAsap, orderDateTime=$orderDateTime," +
            " paymentMethod=$paymentMethod, shippingMethod=$shippingMethod, addressId=$addressId," +
            " storeId=$storeId, promoCode=$promoCode, cartId=$cartId, price=$price," +
            " isTaxInvoiceRequire=$isTaxInvoiceRequire, taxInvoiceDetailId=$taxInvoiceDetailId," +
            " creditCardId=$creditCardId, cutleryOptions=$cutleryOptions, taxInvoiceType=$taxInvoiceType," +
            " taxInvoiceEmail=$taxInvoiceEmail)"
    }

    /**
     * The order of writes here is the wire format that createFromParcel reads back, so a field
     * added or moved here must change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isOrderAsap) 1 else 0)
        dest.writeString(orderDateTime)
        dest.writeString(paymentMethod)
        dest.writeString(shippingMethod)
        // Example: an addressId of 42 is written as int 1 then long 42, while null is written as
        // int 0 alone. The reader reads the long only after a non-zero flag.
        if (addressId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(addressId!!)
        }
        dest.writeString(storeId)
        dest.writeString(promoCode)
        dest.writeString(cartId)
        dest.writeInt(price)
        dest.writeInt(if (isTaxInvoiceRequire) 1 else 0)
        if (taxInvoiceDetailId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(taxInvoiceDetailId!!)
        }
        dest.writeString(creditCardId)
        // null and empty are kept apart: null writes a single 0, while an empty list writes 1 then
        // a size of 0 and comes back as an empty list, not null.
        if (cutleryOptions == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(cutleryOptions!!.size)
            // Each element is written with writeParcelable, so CutleryOption must be Parcelable,
            // and each one is read back one by one with readParcelable.
            cutleryOptions!!.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeString(taxInvoiceType)
        dest.writeString(taxInvoiceEmail)
    }

    companion object CREATOR : Parcelable.Creator<Checkout> {

        override fun createFromParcel(parcel: Parcel): Checkout {
            // A boolean comes back true for any non-zero int, which matches the 1 or 0 that
            // writeToParcel writes.
            val isOrderAsap = parcel.readInt() != 0
            val orderDateTime: String? = parcel.readString()
            val paymentMethod: String? = parcel.readString()
            val shippingMethod: String? = parcel.readString()
            val addressId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val storeId: String? = parcel.readString()
            val promoCode: String? = parcel.readString()
            val cartId: String? = parcel.readString()
            val price = parcel.readInt()
            val isTaxInvoiceRequire = parcel.readInt() != 0
            val taxInvoiceDetailId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val creditCardId: String? = parcel.readString()
            // Reads the presence flag first. Only when it is non-zero does it read the size and
            // then that many elements.
            val cutleryOptions: List<CutleryOption>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                @Suppress("UNCHECKED_CAST")
                (ArrayList<CutleryOption?>(size).apply {
                    for (i in 0 until size) {
                        // The elements are loaded with Checkout's class loader.
                        add(parcel.readParcelable(Checkout::class.java.classLoader))
                    }
                } as List<CutleryOption>)
            }
            val taxInvoiceType: String? = parcel.readString()
            val taxInvoiceEmail: String? = parcel.readString()

            // The arguments are positional, so their order must match the constructor's parameter
            // order exactly.
            return Checkout(
                isOrderAsap, orderDateTime, paymentMethod, shippingMethod,
                addressId, storeId, promoCode, cartId, price,
                isTaxInvoiceRequire, taxInvoiceDetailId, creditCardId,
                cutleryOptions, taxInvoiceType, taxInvoiceEmail
            )
        }

        override fun newArray(size: Int): Array<Checkout?> = arrayOfNulls(size)
    }
}
