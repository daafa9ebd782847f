/*
 * Holds a shopping cart that Gson maps to and from JSON using the SerializedName keys, and that
 * Android passes between components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR routes unparceling through that
 * constructor, so the two lists must change together. Helper members derive a unit count, a
 * bracketed id list repeated by quantity, a total including the delivery fee, and whether the cart
 * ships by delivery.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import constants.DeliveryMethod

/**
 * isCartValid has no SerializedName, so Gson uses the property name as its key. freeItems, the
 * coordinates, orderDateTime and isCartValid are var and can be changed after construction.
 */
data class SyncCart(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("pizzas")
    val pizzas: List<SyncCartPizza>?,
    @SerializedName("half_and_half_pizzas")
    val halfAndHalfPizzas: List<SyncCartHnHPizza>?,
    @SerializedName("products")
    val products: List<SyncCartProduct>?,
    @SerializedName("promo_code")
    val promocode: String?,
    @SerializedName("promotion_sets")
    val promotionSets: List<SyncCartPromotionSet>?,
    @SerializedName("free_items")
    var freeItems: MutableList<SyncCartFreeItem>? = arrayListOf(),
    @SerializedName("coupon")
    val coupons: List<SyncCartCoupon>? = arrayListOf(),
    @SerializedName("savings")
    val saving: Int,
    @SerializedName("discount")
    val discount: Int = 0,
    @SerializedName("price")
    val price: Int,
    @SerializedName("delivery_fee")
    val deliveryFee: Int? = null,
    @SerializedName("invalid_cart_message")
    val invalidCartMessage: String? = null,
    @SerializedName("order_channel_limit")
    val orderChannelLimit: String? = "none",
    var isCartValid: Boolean? = null,
    @SerializedName("store_id")
    val storeId: String? = null,
    @SerializedName("shipping_method")
    val shippingMethod: String? = null,
    @SerializedName("lat")
    var latitude: String? = "",
    @SerializedName("lng")
    var longitude: String? = "",
    @SerializedName("order_date_time")
    var orderDateTime: String? = null,
    @SerializedName("cutlery_option")
    val cutleryOptions: List<CutleryOption>? = emptyList()
) : Parcelable {
    // Each read must line up with the matching write in writeToParcel. Nullable deliveryFee and
    // isCartValid go through readValue so a null value survives. saving, discount and price use
    // readInt because they are non-null.
    constructor(source: Parcel) : this(
        source.readString(),
        source.createTypedArrayList(SyncCartPizza.CREATOR),
        source.createTypedArrayList(SyncCartHnHPizza.CREATOR),
        source.createTypedArrayList(SyncCartProduct.CREATOR),
        source.readString(),
        source.createTypedArrayList(SyncCartPromotionSet.CREATOR),
        source.createTypedArrayList(SyncCartFreeItem.CREATOR),
        source.createTypedArrayList(SyncCartCoupon.CREATOR),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(CutleryOption.CREATOR)
    )

    // Adds up quantities from all four lists, treating a null list or null quantity as zero. For
    // example, one pizza of quantity 2, one product of quantity 3 and one half-and-half of
    // quantity 2 give 2 + 3 + 4 = 9.
    fun getCartQuantity(): Int {
        var pizzaQuantity = 0
        for (syncCartPizza in pizzas.orEmpty()) {
            pizzaQuantity += syncCartPizza.quantity ?: 0
        }
        var productQuantity = 0
        for (syncCartProduct in products.orEmpty()) {
            productQuantity += syncCartProduct.quantity ?: 0
        }
        var promotionQuantity = 0
        for (syncCartPromotionSet in promotionSets.orEmpty()) {
            promotionQuantity += syncCartPromotionSet.quantity
        }

        // A half-and-half pizza counts as two items
        var halfAndHalfQuantity = 0
        for (synCartHabPizza in halfAndHalfPizzas.orEmpty()) {
            halfAndHalfQuantity += 2 * (synCartHabPizza.quantity ?: 0)
        }

        return pizzaQuantity + productQuantity + promotionQuantity + halfAndHalfQuantity
    }

    // Adds one entry per unit, so quantity repeats ids, and wraps the unquoted ids in brackets.
    // For example, pizza id 5 with quantity 2 plus product id 9 with quantity 1 gives "[5,5,9]".
    // An empty cart gives "[]".
    fun getContentIdList(): String {
        val contentIds = arrayListOf<String>()

        pizzas?.forEach { pizza ->
            repeat(pizza.quantity ?: 0) {
                contentIds.add(pizza.id.toString())
            }
        }

        // Each half contributes its own topping id
        halfAndHalfPizzas?.forEach { hnhPizza ->
            repeat(hnhPizza.quantity ?: 0) {
                // If a half is null, toString on the null result adds the text "null" to the list.
                contentIds.add(hnhPizza.leftPizza?.toppingId.toString())
                contentIds.add(hnhPizza.rightPizza?.toppingId.toString())
            }
        }

        products?.forEach { product ->
            repeat(product.quantity ?: 0) {
                contentIds.add(product.id.toString())
            }
        }

        promotionSets?.forEach { promotionSet ->
            repeat(promotionSet.quantity) {
                contentIds.add(promotionSet.id.toString())
            }
        }

        return "[${contentIds.joinToString(",")}]"
    }

    // Field order here defines the parcel layout that the Parcel constructor reads back.
    // writeValue is used for the nullable Int and Boolean so that null can be told apart from a
    // value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeTypedList(pizzas)
        writeTypedList(halfAndHalfPizzas)
        writeTypedList(products)
        writeString(promocode)
        writeTypedList(promotionSets)
        writeTypedList(freeItems)
        writeTypedList(coupons)
        writeInt(saving)
        writeInt(discount)
        writeInt(price)
        writeValue(deliveryFee)
        writeString(invalidCartMessage)
        writeString(orderChannelLimit)
        writeValue(isCartValid)
        writeString(storeId)
        writeString(shippingMethod)
        writeString(latitude)
        writeString(longitude)
        writeString(orderDateTime)
        writeTypedList(cutleryOptions)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCart> = object : Parcelable.Creator<SyncCart> {
            override fun createFromParcel(source: Parcel): SyncCart = SyncCart(source)
            override fun newArray(size: Int): Array<SyncCart?> = arrayOfNulls(size)
        }
    }

    // Treats a missing delivery fee as zero and widens the sum to Double. For example, price 1000
    // and fee 50 give 1050.0.
    val totalPrice get() = (price + (deliveryFee ?: 0)).toDouble()

    // Compares the raw shippingMethod string with the value of DeliveryMethod.DELIVERY, so any
    // other method, or a differently cased string, counts as not delivery.
    fun isDelivery(): Boolean = shippingMethod == DeliveryMethod.DELIVERY.value
}
