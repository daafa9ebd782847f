/*
 * Models a half-and-half pizza made of two Pizza halves plus shared crust, sauce, dip sauce and
 * size choices, serialised through Gson field names and Parcel. Pricing adds up each half's crust
 * price and half-portion ingredient prices, and getTotalPrice multiplies that sum by the assigned
 * quantity. getSyncCartFormat sends the same per-half data and the computed price to the cart.
 * equals treats the halves as unordered and also matches a SubItemOrder by comparing hash strings;
 * hashCode sums the halves so it agrees with that symmetry. writeToParcel and CREATOR must keep
 * the same field order, with a 0/1 flag before each nullable value.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.text.inSpans
import app.textutil.sha1
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.ItemCheckoutConfig
import com.lanlenia.android.common.entity.cart.SyncCartHalfPizza
import com.lanlenia.android.common.entity.cart.SyncCartHnHPizza
import com.lanlenia.android.recentorder.entity.SubItemOrder
import constants.PizzaSize
import com.google.gson.annotations.SerializedName

private const val PRICE_DEFAULT = 0
private const val QUANTITY_DEFAULT = 1

data class PizzaHnH(
    @field:SerializedName("left")
    val leftPizza: Pizza,
    @field:SerializedName("right")
    val rightPizza: Pizza,
    @field:SerializedName("descriptions")
    val descriptions: List<String>? = ArrayList(),
    @field:SerializedName("available")
    val available: Boolean = true,
    @field:SerializedName("item_checkout_config")
    val itemCheckoutConfig: ItemCheckoutConfig?,
    @field:SerializedName("id")
    override val itemId: Int = -1,
    @field:SerializedName("price")
    override var price: Int = 0,
    @field:SerializedName("category_id")
    override var categoryId: Int? = null,
    @field:SerializedName("savings")
    override val savings: Int = 0,
    @field:SerializedName("quantity")
    override var quantity: Int = 1,
    var selectedSauce: Sauce? = null,
    var selectedDipSauce: Sauce? = null,
    var selectedIngredients: List<Ingredient>? = ArrayList(),
    var selectedCrust: Crust?,
    var selectedSize: PizzaSize? = PizzaSize.MEDIUM,
    @field:SerializedName("name_en")
    override var nameEn: String? = null,
    @field:SerializedName("category_name_en")
    override var categoryNameEn: String? = null
): Item(productType = Item.ItemType.PIZZAHNH.value), BasePizza {

    // The displayed name is always derived from the selected crust; the stored value is only kept.
    override var name: String? = null
        get() = "${selectedCrust?.nameEn}"

    /**
     * Joins the halves' hash strings with SHA-1 strings of the price and the quantity. A
     * SubItemOrder therefore matches only when both halves, the price and the quantity all agree.
     */
    private fun hash() =leftPizza.hash()+rightPizza.hash()+
            getRecentOrderPrice().toString().sha1()+quantity.toString().sha1()
    override fun equals(other: Any?): Boolean {
        if (this===other) {
            return true
        }
        // Dip sauce, size, ingredients, price and quantity play no part when two PizzaHnH objects
        // are compared; only sauce, crust and the two halves do.
        return when (other) {
            is PizzaHnH -> {
                // Halves are compared in either order.
                if (selectedSauce == other.selectedSauce && selectedCrust == other.selectedCrust) {
                    if (leftPizza == other.leftPizza && rightPizza == other.rightPizza) {
                        return true
                    }
                    else if (rightPizza == other.leftPizza && leftPizza == other.rightPizza) {
                        return true
                    }
                }
                return false
            }
            is SubItemOrder -> {
                return other.getHash() == hash()
            }
            else -> {
                return false
            }
        }
    }

    /**
     * name is never null because its getter always builds a string. Text from "(Half)" onward is
     * dropped, so a name "Thin (Half)" with halves A and B gives "Half n’ Half - Thin (A - B)".
     */
    fun getItemNameForAnalyticsTracking(): String {
        return name?.let { name ->
            name.substringBefore("(Half)")
                ?.trim()?.let { baseName ->
                    "Half n’ Half - $baseName (${leftPizza.nameEn} - ${rightPizza.nameEn})"
                }
        }.orEmpty()
    }

    /**
     * Each half's name is coloured, and its sub-description follows on a new line only when it is
     * non-empty. With an empty left description the result is left name, newline, right name,
     * newline, right description.
     */
    fun getPizzaHnHDescription(
        @ColorInt color:Int
    ): SpannableStringBuilder {
        val left_desc = leftPizza.getPizzaSubDescription(false)
        val right_desc = rightPizza.getPizzaSubDescription(false)
        return SpannableStringBuilder().inSpans(ForegroundColorSpan(color)) {
            append(leftPizza.name)
        }.append(if (left_desc.isNotEmpty()) "\n"+left_desc else left_desc).append("\n")
            .inSpans(ForegroundColorSpan(color)) {
                append(rightPizza.name)
            }.append(if (right_desc.isNotEmpty()) "\n"+right_desc else right_desc)
    }

    /**
     * A stored price above 0 is used as is. A price of 0 or below falls back to getTotalPrice,
     * which is the computed per-pizza price times the assigned quantity.
     */
    override val priceForAnalyticsTracking: Int get() {
        return (getRecentOrderPrice()?.takeIf { it > 0 } ?: getTotalPrice())
    }

    /**
     * Ingredients are converted as halves using this pizza's size, or MEDIUM when none is set.
     * mapNotNull then drops every entry the ingredient returns as null, such as any ingredient on
     * a small size or a default at one portion. A half with no crust uses its own itemId as
     * toppingId.
     */
    fun getSyncCartFormat(): SyncCartHnHPizza {
        val lPizza = SyncCartHalfPizza(
            toppingId = leftPizza.selectedCrust?.id ?: leftPizza.itemId,
            sauceId = leftPizza.syncCartSauceId,
            ingredient = leftPizza.selectedIngredients?.mapNotNull {
                it.getSyncCartFormat(selectedSize ?: PizzaSize.MEDIUM, false)
            })
        val rPizza = SyncCartHalfPizza(
            toppingId = rightPizza.selectedCrust?.id ?: rightPizza.itemId,
            sauceId = rightPizza.syncCartSauceId,
            ingredient = rightPizza.selectedIngredients?.mapNotNull {
                it.getSyncCartFormat(selectedSize ?: PizzaSize.MEDIUM, false)
            })
        // The price sent is the per-pizza computed value and is not multiplied by quantity;
        // quantity is sent as its own field.
        return SyncCartHnHPizza(
            leftPizza = lPizza,
            rightPizza = rPizza,
            crustId = selectedCrust?.crustAndSizeId,
            sauceId = selectedSauce?.id,
            price = getComputedPrice(),
            quantity = quantity,
            dipSauceId = selectedDipSauce?.id,
            itemCheckoutConfig = itemCheckoutConfig,
            isDipper = isDipper()
        )
    }

    fun getComputedPrice(): Int = pricePerSide(leftPizza) + pricePerSide(rightPizza)
    fun getItemIdForAnalyticsTracking(): String= "${leftPizza.itemId},${rightPizza.itemId}"
    fun getRecentOrderPrice(): Int? = price
    /**
     * Passes straight through to the inherited implementation; pricePerSide calls it with
     * includeExtraTopping set to false.
     */
    override fun getSumPizzaIngredientPrice(
        ingredients: List<Ingredient>,
        pizzaSize: PizzaSize,
        includeExtraTopping: Boolean
    ): Int { return super.getSumPizzaIngredientPrice(ingredients, pizzaSize, includeExtraTopping) }
    fun getTotalPrice(): Int = getComputedPrice() * assignedQuantityOrDefault

    /**
     * A null isDipper on a half counts as false.
     */
    fun isDipper(): Boolean = leftPizza.isDipper==true || rightPizza.isDipper==true

    /**
     * The half's own size comes first, then this pizza's size, then MEDIUM. For example, a crust
     * price of 300 and ingredients summing to 120 give 420, and a half with no crust starts from
     * 0.
     */
    fun pricePerSide(pizza: Pizza):Int {
        var pizzaSubPrice = pizza.selectedCrust?.price ?:0
        pizza.selectedIngredients?.let { ingredients->
            getSumPizzaIngredientPrice(ingredients, pizza.selectedSize ?: selectedSize ?: PizzaSize.MEDIUM, false)
                .let { pizzaSubPrice += it }
        }
        return pizzaSubPrice
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PizzaHnH> {
            // Reads in the same order writeToParcel writes, and every nullable value is preceded
            // by an int flag where 0 means null.
            override fun createFromParcel(parcel: Parcel) = PizzaHnH(
                leftPizza = Pizza.CREATOR.createFromParcel(parcel),
                rightPizza = Pizza.CREATOR.createFromParcel(parcel),
                descriptions = parcel.createStringArrayList(),
                available = parcel. readInt()!=0,
                itemCheckoutConfig = if (parcel.readInt() == 0) null else ItemCheckoutConfig.CREATOR.createFromParcel(
                    parcel
                ),
                itemId = parcel.readInt(),
                price = parcel.readInt(),
                categoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                savings = parcel.readInt(),
                quantity = parcel.readInt(),
                selectedSauce = parcel.readParcelable(PizzaHnH::class.java.classLoader),
                selectedDipSauce= parcel.readParcelable(PizzaHnH::class.java.classLoader),
                selectedIngredients = if (parcel.readInt() == 0) null else
                ArrayList<Ingredient>().apply {
                    // Ingredients arrive as a count followed by that many Ingredient records.
                    repeat(times=parcel.readInt(), action={ add(Ingredient.CREATOR.createFromParcel(parcel)) })
                },
                selectedCrust = if (parcel.readInt() == 0) null else Crust.CREATOR.createFromParcel(parcel),
                selectedSize = if (parcel.readInt() == 0) null else PizzaSize.valueOf(parcel.readString()),
                nameEn = parcel.readString(),
                categoryNameEn = parcel.readString(),
            )
            override fun newArray(size: Int) = arrayOfNulls<PizzaHnH?>(size)
        }
    }

    /**
     * Dip sauce, size and ingredients are left out because equals ignores them, so equal objects
     * keep equal hashes. For example, halves hashing to 3 and 5 give 8 in either order before
     * sauce and crust are mixed in.
     */
    override fun hashCode(): Int {
        // The halves are summed, as equals takes them in either order.
        var result = leftPizza.hashCode() + rightPizza.hashCode()
        result = 31 * result + (selectedSauce?.hashCode() ?: 0)
        result = 31 * result + (selectedCrust?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PizzaHnH(leftPizza=$leftPizza, rightPizza=$rightPizza, descriptions=$descriptions, available=$available, itemCheckoutConfig=$itemCheckoutConfig, itemId=$itemId, price=$price, categoryId=$categoryId, savings=$savings, quantity=$quantity, selectedSauce=$selectedSauce, selectedDipSauce=$selectedDipSauce, selectedIngredients=$selectedIngredients, selectedCrust=$selectedCrust, selectedSize=$selectedSize, nameEn=$nameEn, categoryNameEn=$categoryNameEn)"
    }

    override fun describeContents(): Int =0
    /**
     * The field order here is the contract CREATOR reads back, so add or reorder fields in both
     * places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int)= parcel.run{
        leftPizza.writeToParcel(this, flags)
        rightPizza.writeToParcel(this, flags)
        writeStringList(descriptions)
        writeInt(if (available) 1 else 0)
        if (itemCheckoutConfig == null) writeInt(0) else {
            writeInt(1)
            itemCheckoutConfig.writeToParcel(this,flags)
        }
        writeInt(itemId)
        writeInt(price)
        if (categoryId ==null) writeInt(0) else {
            writeInt(1)
            writeInt(categoryId!!)
        }
        writeInt(savings)
        writeInt(quantity)
        writeParcelable(selectedSauce,flags)
        writeParcelable(selectedDipSauce,flags)
        if (selectedIngredients ==null) writeInt(0) else {
            writeInt(1)
            selectedIngredients!!.let { ingredients->
                writeInt(ingredients.size)
                ingredients.forEach { it.writeToParcel(this, flags) }
            }
        }
        if (selectedCrust ==null) writeInt(0) else {
            writeInt(1)
            selectedCrust!!.writeToParcel(this, flags)
        }
        if (selectedSize ==null) writeInt(0) else {
            writeInt(1)
            writeString(selectedSize!!.name)
        }
        writeString(nameEn)
        writeString(categoryNameEn)
    }
}
