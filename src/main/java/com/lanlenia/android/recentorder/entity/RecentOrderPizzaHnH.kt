/*
 * Holds a half-and-half pizza from a past order: two RecentOrderPizza halves on one crust, with
 * Item's name, price, quantity and category fields. Equality and hashing depend only on the crust
 * and the pair of halves, so swapping left and right gives the same pizza. syncCartFormat converts
 * it to the cart sync shape, and getPizzaHnHDescription builds a colored two-part text. Parcel
 * support writes the fields in a fixed order that CREATOR reads back.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.text.inSpans
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCartHalfPizza
import com.lanlenia.android.common.entity.cart.SyncCartHnHPizza
import com.lanlenia.android.common.entity.pizza.Crust

data class RecentOrderPizzaHnH(
    @SerializedName("id") override val itemId: Int,
    @SerializedName("name") override var name: String?,
    @SerializedName("price") override var price: Int,
    @SerializedName("category_id") override var categoryId: Int?,
    @SerializedName("savings") override val savings: Int,
    @SerializedName("quantity") override var quantity: Int,
    @SerializedName("descriptions") private val descriptions: List<String>?,
    @SerializedName("left") val leftPizza: RecentOrderPizza,
    @SerializedName("right") val rightPizza: RecentOrderPizza,
    @SerializedName("crust") private var selectedCrust: Crust,
    @SerializedName("available") val available: Boolean,
    @SerializedName("name_en") override var nameEn: String?,
    @SerializedName("category_name_en") override var categoryNameEn: String?
) : Item(Item.ItemType.RECENT_ORDER_HNHPIZZA.value) {
    override fun describeContents(): Int = 0

    // Same crust and the same two halves, in either order
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Price, quantity, ids, names and availability are ignored, so two entries that differ
        // only in quantity are equal.
        if (other is RecentOrderPizzaHnH) {
            if (selectedCrust == other.selectedCrust) {
                if (leftPizza == other.leftPizza && rightPizza == other.rightPizza) {
                    return true
                }
                if (rightPizza == other.leftPizza && leftPizza == other.rightPizza) {
                    return true
                }
            }
        }
        return false
    }

    // Consistent with equals: the halves are combined without regard to order
    override fun hashCode(): Int = 31 * selectedCrust.hashCode() + (leftPizza.hashCode() + rightPizza.hashCode())

    /**
     * writeString handles null strings itself, but writeInt cannot store null, so categoryId first
     * gets its own 0/1 flag. The halves and the crust write their fields with no class marker, to
     * match the CREATOR calls on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemId)
        out.writeString(name)
        out.writeInt(price)
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryId!!)
        }
        out.writeInt(savings)
        out.writeInt(quantity)
        out.writeStringList(descriptions)
        leftPizza.writeToParcel(out, flags)
        rightPizza.writeToParcel(out, flags)
        selectedCrust.writeToParcel(out, flags)
        out.writeInt(if (available) 1 else 0)
        out.writeString(nameEn)
        out.writeString(categoryNameEn)
    }

    /**
     * Gives the line total, not the unit price; for example, price 300 with quantity 2 gives 600.
     */
    override val priceForAnalyticsTracking: Int get() = price * quantity

    fun getTitle(): String = "" + selectedCrust.name

    /**
     * Comparing with true makes a null flag count as false; one dipper half marks the whole pizza.
     */
    val isDipper: Boolean
        get() = leftPizza.isDipper == true || rightPizza.isDipper == true

    val syncCartFormat: SyncCartHnHPizza
        get() {
            // This local hides the leftPizza property, so the constructor call below gets the
            // SyncCartHalfPizza. A sauce is sent when the half has no default or a different one
            // is selected, and null when it matches the default. With default 4, selecting 4 sends
            // null and selecting 7 sends 7.
            val leftPizza = leftPizza.let {
                val leftSauceId = it.selectedSauce.id
                SyncCartHalfPizza(
                    toppingId = it.itemId,
                    sauceId = if (it.defaultSauceId == null || leftSauceId != it.defaultSauceId) {
                        it.selectedSauce.id
                    } else {
                        null
                    },
                    ingredient = it.selectedIngredients
                )
            }
            // Same conversion as the left half.
            val rightPizza = rightPizza.let {
                val rightSauceId = it.selectedSauce.id
                SyncCartHalfPizza(
                    toppingId = it.itemId,
                    sauceId = if (it.defaultSauceId == null || rightSauceId != it.defaultSauceId) {
                        it.selectedSauce.id
                    } else {
                        null
                    },
                    ingredient = it.selectedIngredients
                )
            }

            // The arguments are positional, so their order must follow SyncCartHnHPizza's
            // constructor.
            return SyncCartHnHPizza(
                leftPizza,
                rightPizza,
                this.selectedCrust.id,
                null,
                null,
                this.price,
                this.quantity,
                null,
                this.isDipper
            )
        }

    fun getPizzaHnHDescription(color: Int): SpannableStringBuilder {
        // Each half's change text goes after a newline only when it is non-empty; an empty text
        // adds nothing.
        val leftIngredients = leftPizza.buildIngredientChangesText()
        val rightIngredients = rightPizza.buildIngredientChangesText()

        return SpannableStringBuilder()
            .inSpans(ForegroundColorSpan(color)) {
                append(leftPizza.name)
            }
            .append(if (leftIngredients.isNotEmpty()) "\n$leftIngredients" else leftIngredients)
            .inSpans(ForegroundColorSpan(color)) {
                append("\n")
                append(rightPizza.name)
            }
            .append(if (rightIngredients.isNotEmpty()) "\n$rightIngredients" else rightIngredients)
    }

    companion object CREATOR : Parcelable.Creator<RecentOrderPizzaHnH> {
        /**
         * The arguments are read left to right in writeToParcel's order, and categoryId's flag is
         * read before its value.
         */
        override fun createFromParcel(parcel: Parcel): RecentOrderPizzaHnH =
            RecentOrderPizzaHnH(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                RecentOrderPizza.CREATOR.createFromParcel(parcel),
                RecentOrderPizza.CREATOR.createFromParcel(parcel),
                Crust.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<RecentOrderPizzaHnH?> = arrayOfNulls(size)
    }
}
