/*
 * Models a pizza ingredient read from JSON through Gson. It carries whole and half prices for each
 * size, a selected count and a default flag. getIngredientPrice picks one price from the size and
 * from whether the portion is whole or half. getSyncCartFormat makes the same choice to build a
 * SyncCartIngredient, first taking off the portion a default ingredient already includes. Parcel
 * support writes and reads the fields in one fixed order, and equals and hashCode use the id
 * alone.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.cart.SyncCartIngredient
import com.google.gson.annotations.SerializedName
import kotlin.math.max
import constants.PizzaSize

data class Ingredient(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("small_price") val smallPrice: Int = 0,
    @field:SerializedName("medium_price") val mediumPrice: Int = 0,
    @field:SerializedName("large_price") val largePrice: Int = 0,
    @field:SerializedName("medium_half_price") val mediumHalfPrice: Int = 0,
    @field:SerializedName("large_half_price") val largeHalfPrice: Int = 0,
    @field:SerializedName("image_url") val imageUrl: String?,
    @field:SerializedName("quantity") var amount: Int = 0,
    @field:SerializedName("price") val historyIngredientPrice: Int?,
    @field:SerializedName("is_default") var isDefault: Boolean = false,
) : Parcelable {

    /**
     * Halves have no small price, so a half on a small pizza costs 0. For example, a medium half
     * returns mediumHalfPrice and a medium whole returns mediumPrice.
     */
    fun getIngredientPrice(size: PizzaSize, isWhole: Boolean) =
        if (isWhole) {
            when (size) {
                PizzaSize.SMALL -> smallPrice
                PizzaSize.MEDIUM -> mediumPrice
                PizzaSize.LARGE -> largePrice
            }
        } else {
            when (size) {
                PizzaSize.SMALL -> 0
                PizzaSize.MEDIUM -> mediumHalfPrice
                PizzaSize.LARGE -> largeHalfPrice
            }
        }

    // Default ingredients already include one portion, so only the extra amount is synced
    fun getSyncCartFormat(size: PizzaSize, isWhole: Boolean): SyncCartIngredient? {
        // A default ingredient at its single included portion gives null, so it is left out.
        // Otherwise one portion is subtracted: amount 3 syncs a count of 2, and amount 0 syncs 0
        // rather than -1 because of max.
        return if (isDefault) {
            if (amount == 1) {
                null
            } else if (isWhole) {
                when (size) {
                    PizzaSize.SMALL -> SyncCartIngredient(id, smallPrice, name, max(0, amount - 1))
                    PizzaSize.MEDIUM -> SyncCartIngredient(id, mediumPrice, name, max(0, amount - 1))
                    PizzaSize.LARGE -> SyncCartIngredient(id, largePrice, name, max(0, amount - 1))
                }
            } else {
                when (size) {
                    // Small halves have no half price, so they produce null here and also in the
                    // non-default branch below.
                    PizzaSize.SMALL -> null
                    PizzaSize.MEDIUM -> SyncCartIngredient(id, mediumHalfPrice, name, max(0, amount - 1))
                    PizzaSize.LARGE -> SyncCartIngredient(id, largeHalfPrice, name, max(0, amount - 1))
                }
            }
        } else {
            if (isWhole) {
                when (size) {
                    PizzaSize.SMALL -> SyncCartIngredient(id, smallPrice, name, amount)
                    PizzaSize.MEDIUM -> SyncCartIngredient(id, mediumPrice, name, amount)
                    PizzaSize.LARGE -> SyncCartIngredient(id, largePrice, name, amount)
                }
            } else {
                when (size) {
                    PizzaSize.SMALL -> null
                    PizzaSize.MEDIUM -> SyncCartIngredient(id, mediumHalfPrice, name, amount)
                    PizzaSize.LARGE -> SyncCartIngredient(id, largeHalfPrice, name, amount)
                }
            }
        }
    }

    /**
     * Marks the ingredient as included with exactly one portion, the state that getSyncCartFormat
     * treats as nothing extra to sync.
     */
    fun setDefault() {
        amount = 1
        isDefault = true
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing either side alone
     * shifts every later field.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        1 == source.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            writeInt(smallPrice)
            writeInt(mediumPrice)
            writeInt(largePrice)
            writeInt(mediumHalfPrice)
            writeInt(largeHalfPrice)
            writeString(imageUrl)
            writeInt(amount)
            // writeValue keeps a null history price distinct from 0, matching the readValue call
            // in the Parcel constructor.
            writeValue(historyIngredientPrice)
            writeInt(if (isDefault) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality uses only id, so copies that differ in amount or isDefault still match and collide
     * in sets and maps. hashCode returns id to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Ingredient) return false

        return id == other.id
    }

    override fun hashCode(): Int = id

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ingredient> = object : Parcelable.Creator<Ingredient> {
            override fun createFromParcel(source: Parcel): Ingredient {
                return Ingredient(source)
            }

            override fun newArray(size: Int): Array<Ingredient?> {
                return arrayOfNulls(size)
            }
        }
    }
}
