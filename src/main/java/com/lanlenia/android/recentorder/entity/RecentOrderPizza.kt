/*
 * A pizza entry from a recent order: Gson fills it from JSON using the serialized names, and it
 * can be passed between Android components as a Parcelable whose layout is hand-written.
 * writeToParcel and CREATOR.createFromParcel must visit fields in exactly the same order. Each
 * nullable number or flag is preceded by an int marker: 0 means null, 1 means a value follows. The
 * ingredient helpers compare selectedIngredients against defaultIngredientIds to split additions
 * from removals, and both text builders reuse that split. Equality and hashing depend only on item
 * id, crust, sauce and ingredients.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.SyncCartIngredient
import com.lanlenia.android.common.entity.cart.SyncCartPizza
import com.lanlenia.android.common.entity.pizza.Crust
import com.lanlenia.android.common.entity.pizza.Sauce
import com.google.gson.annotations.SerializedName

/**
 * Although this is a data class, equals and hashCode are overridden explicitly below, so the
 * generated versions are replaced; copy and componentN functions are still generated from all
 * constructor properties.
 */
data class RecentOrderPizza(
    @SerializedName("id")
    override val itemId: Int,
    @SerializedName("name")
    override var name: String?,
    @SerializedName("price")
    override var price: Int,
    @SerializedName("category_id")
    override var categoryId: Int?,
    @SerializedName("savings")
    override val savings: Int,
    @SerializedName("quantity")
    override var quantity: Int,
    @SerializedName("description")
    private var description: String?,
    @SerializedName("image_url")
    var imageUrl: String?,
    @SerializedName("half_and_half_eligable")
    private val isHalfnHalfEligable: Boolean?,
    @SerializedName("half_and_half_id")
    private val halfAndHalfId: Int?,
    @SerializedName("bogo")
    private val isBogoPage: Boolean?,
    @SerializedName("default_ingredients_ids")
    var defaultIngredientIds: List<Int>?,
    @SerializedName("default_sauce_id")
    val defaultSauceId: Int?,
    @SerializedName("default_crust_and_size_id")
    private var defaultCrustId: Int?,
    @SerializedName("crusts_and_sizes")
    private var crusts: List<Crust>?,
    @SerializedName("default_price")
    private var defaultPrice: Int?,
    @SerializedName("customize_eligable")
    private var customizeEligible: Boolean,
    @SerializedName("crust")
    private val selectedCrust: Crust,
    @SerializedName("sauce")
    val selectedSauce: Sauce,
    @SerializedName("ingredients")
    val selectedIngredients: List<SyncCartIngredient>,
    @SerializedName("available")
    val available: Boolean,
    private var additionalPrice: Int?,
    @SerializedName("is_newyorker")
    private val isNewYorker: Boolean?,
    @SerializedName("is_bogo")
    private val isBogo: Boolean?,
    @SerializedName("is_boko")
    private val isBoko: Boolean?,
    @SerializedName("is_redeem")
    private val isRedeem: Boolean?,
    @SerializedName("is_dipper")
    val isDipper: Boolean?,
    @SerializedName("name_en")
    override var nameEn: String?,
    @SerializedName("category_name_en")
    override var categoryNameEn: String?
): Item(Item.ItemType.RECENT_ORDER_PIZZA.value) {

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Field order here is the wire format. Inserting, removing or reordering a write without
    // making the same change in createFromParcel shifts every later read. Strings go through
    // writeString, which encodes null itself and needs no marker.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemId)
        out.writeString(name)
        out.writeInt(price)
        // Example: categoryId 7 writes 1 then 7; null writes only 0.
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryId!!)
        }
        out.writeInt(savings)
        out.writeInt(quantity)
        out.writeString(description)
        out.writeString(imageUrl)
        if (isHalfnHalfEligable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isHalfnHalfEligable) 1 else 0)
        }
        if (halfAndHalfId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(halfAndHalfId)
        }
        if (isBogoPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBogoPage) 1 else 0)
        }
        // A list writes its marker, then its size, then each element. For example, [3, 5] writes
        // 1, 2, 3, 5.
        if (defaultIngredientIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultIngredientIds!!.size)
            for (value in defaultIngredientIds!!) {
                out.writeInt(value)
            }
        }
        if (defaultSauceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultSauceId)
        }
        if (defaultCrustId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultCrustId!!)
        }
        if (crusts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(crusts!!.size)
            for (value in crusts!!) {
                // Each crust writes itself directly, without a class name, so the reader must
                // rebuild it with Crust.CREATOR rather than readParcelable.
                value.writeToParcel(out, flags)
            }
        }
        if (defaultPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultPrice!!)
        }
        out.writeInt(if (customizeEligible) 1 else 0)
        // selectedCrust is non-nullable, so it gets no presence marker and is written inline, like
        // the crust list elements.
        selectedCrust.writeToParcel(out, flags)
        // writeParcelable records the sauce's class name, so the matching read uses readParcelable
        // with a class loader.
        out.writeParcelable(selectedSauce, flags)
        // Size first so the reader knows how many ingredients to rebuild; the list itself has no
        // null marker because the property is non-nullable.
        out.writeInt(selectedIngredients.size)
        for (value in selectedIngredients) {
            value.writeToParcel(out, flags)
        }
        out.writeInt(if (available) 1 else 0)
        if (additionalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(additionalPrice!!)
        }
        if (isNewYorker == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNewYorker) 1 else 0)
        }
        if (isBogo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBogo) 1 else 0)
        }
        if (isBoko == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBoko) 1 else 0)
        }
        if (isRedeem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isRedeem) 1 else 0)
        }
        if (isDipper == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDipper) 1 else 0)
        }
        out.writeString(nameEn)
        out.writeString(categoryNameEn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentOrderPizza> = object : Parcelable.Creator<RecentOrderPizza> {
            // Reads in the same sequence writeToParcel writes. Any nonzero marker is treated as
            // "value present", which matches the 1 the writer emits.
            override fun createFromParcel(parcel: Parcel): RecentOrderPizza {
                val itemId = parcel.readInt()
                val name = parcel.readString()
                val price = parcel.readInt()
                val categoryId = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
                val savings = parcel.readInt()
                val quantity = parcel.readInt()
                val description = parcel.readString()
                val imageUrl = parcel.readString()
                val isHalfnHalfEligable = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
                val halfAndHalfId = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
                val isBogoPage = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
                val defaultIngredientIds = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        // The list is pre-sized to the recorded count, then filled with exactly
                        // that many ints.
                        ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
                    }
                }
                val defaultSauceId = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
                val defaultCrustId = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
                val crusts = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        ArrayList<Crust>(size).apply { repeat(size) { add(Crust.CREATOR.createFromParcel(parcel)) } }
                    }
                }
                val defaultPrice = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
                val customizeEligible = parcel.readInt() != 0
                val selectedCrust = Crust.CREATOR.createFromParcel(parcel)
                // The non-null assertion matches the non-nullable constructor parameter; if the
                // parcel yields a null sauce, a NullPointerException is thrown here.
                val selectedSauce = parcel.readParcelable<Sauce>(RecentOrderPizza::class.java.classLoader)!!
                val ingredientCount = parcel.readInt()
                // The ingredient count read just before decides how many SyncCartIngredient
                // records are consumed. A wrong count misaligns every field after this one.
                val selectedIngredients = ArrayList<SyncCartIngredient>(
                    ingredientCount
                ).apply { repeat(ingredientCount) { add(SyncCartIngredient.CREATOR.createFromParcel(parcel)) } }
                val available = parcel.readInt() != 0
                val additionalPrice = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
                val isNewYorker = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
                val isBogo = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
                val isBoko = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
                val isRedeem = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
                val isDipper = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
                val nameEn = parcel.readString()
                val categoryNameEn = parcel.readString()
                return RecentOrderPizza(
                    itemId,
                    name,
                    price,
                    categoryId,
                    savings,
                    quantity,
                    description,
                    imageUrl,
                    isHalfnHalfEligable,
                    halfAndHalfId,
                    isBogoPage,
                    defaultIngredientIds,
                    defaultSauceId,
                    defaultCrustId,
                    crusts,
                    defaultPrice,
                    customizeEligible,
                    selectedCrust,
                    selectedSauce,
                    selectedIngredients,
                    available,
                    additionalPrice,
                    isNewYorker,
                    isBogo,
                    isBoko,
                    isRedeem,
                    isDipper,
                    nameEn,
                    categoryNameEn
                )
            }

            // Required by Parcelable.Creator; the array slots start as null.
            override fun newArray(size: Int): Array<RecentOrderPizza?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Line total, not unit price. For example, price 1200 with quantity 2 reports 2400.
    override val priceForAnalyticsTracking: Int get() {
        return price * quantity
    }

    // For an ingredient in defaultIngredientIds, quantity 1 or more counts as an addition; the
    // descriptions treat that quantity as extra portions on top of the default one. For any other
    // ingredient, any positive quantity counts. A default ingredient at quantity 0 is not listed
    // here but in getRemovedIngredientList. An ingredient with a negative quantity appears in
    // neither list. A null defaultIngredientIds treats every ingredient as non-default.
    fun getAddedIngredientList(): List<SyncCartIngredient> {
        return selectedIngredients
            .filter { ingredient ->
                if (defaultIngredientIds?.contains(ingredient.id) == true) {
                    ingredient.quantity >= 1
                } else {
                    ingredient.quantity > 0
                }
            }
    }

    // Returns an empty list when defaultIngredientIds is null, because nothing can then count as a
    // removed default.
    fun getRemovedIngredientList(): List<SyncCartIngredient> {
        return selectedIngredients
            .filter { ingredient ->
                // only default ingredients whose quantity was set to zero
                ingredient.quantity == 0 && defaultIngredientIds?.contains(ingredient.id) == true
            }
    }

    // Maps this entry into the cart sync model. The sauce id is sent as null when selectedSauce
    // reports itself empty; the positions filled with literal null carry no value from this
    // entity. selectedIngredients and the promotion flags are passed as they stand.
    fun getSyncCartFormat(): SyncCartPizza {
        return SyncCartPizza(
            itemId,
            selectedCrust.id,
            selectedIngredients,
            if (selectedSauce.isEmpty()) null else selectedSauce.id,
            null,
            price,
            quantity,
            null,
            isNewYorker,
            isBogo,
            isBoko,
            isRedeem,
            isDipper,
            null,
            available
        )
    }

    // Example: name "Margherita", crust name "Thin", size "M" gives "Margherita - Thin M". A null
    // name yields " - Thin M".
    fun getTitle(): String {
        return "${name ?: ""} - ${getCrustLabel()}"
    }

    // Returned as a StringBuilder so it can be used both in string templates and as the
    // CharSequence that seeds SpannableStringBuilder in buildDescriptionText.
    private fun getCrustLabel(): StringBuilder {
        return StringBuilder().apply {
            append(selectedCrust.name)
            append(" ")
            append(selectedCrust.size)
        }
    }

    fun buildDescriptionText(): SpannableStringBuilder {
        // Each removed ingredient becomes a "- name" line, joined by newlines. takeIf turns an
        // empty list into null, and orEmpty then gives "", so no lone "- " prefix is produced.
        val removedIngredientsText = getRemovedIngredientList()
            .takeIf(List<SyncCartIngredient>::isNotEmpty)
            ?.joinToString("\n- ", prefix = "- ") { ingredient ->
                "${ingredient.name}"
            }
            .orEmpty()
        // Defaults show quantity + 1 to include the portion already on the pizza. For example,
        // default cheese at quantity 1 renders "Cheese x 2 (+price)", while non-default olives at
        // quantity 1 renders "Olives x 1 (+price)".
        val addedIngredientsText = getAddedIngredientList()
            .takeIf(List<SyncCartIngredient>::isNotEmpty)
            ?.joinToString("\n+ ", prefix = "+ ") { ingredient ->
                "${ingredient.name} x ${if (defaultIngredientIds?.contains(ingredient.id) == true) ingredient.quantity + 1 else ingredient.quantity} (+${ingredient.price})"
            }
            .orEmpty()

        // The crust label always comes first. A newline is inserted before each block only when
        // that block is non-empty, so an unmodified pizza renders just the crust label.
        return SpannableStringBuilder(getCrustLabel())
            .append(if (addedIngredientsText.isNotEmpty()) "\n" else "")
            .append(addedIngredientsText)
            .append(if (removedIngredientsText.isNotEmpty()) "\n" else "")
            .append(removedIngredientsText)
    }

    // Same added and removed blocks as buildDescriptionText, but without the crust label. The
    // separating newline appears only when both blocks exist; with no changes, the result is an
    // empty builder.
    fun buildIngredientChangesText(): SpannableStringBuilder {
        val removedIngredientsText = getRemovedIngredientList()
            .takeIf(List<SyncCartIngredient>::isNotEmpty)
            ?.joinToString("\n- ", prefix = "- ") { ingredient ->
                "${ingredient.name}"
            }
            .orEmpty()
        val addedIngredientsText = getAddedIngredientList()
            .takeIf(List<SyncCartIngredient>::isNotEmpty)
            ?.joinToString("\n+ ", prefix = "+ ") { ingredient ->
                "${ingredient.name} x ${if (defaultIngredientIds?.contains(ingredient.id) == true) ingredient.quantity + 1 else ingredient.quantity} (+${ingredient.price})"
            }
            .orEmpty()

        return SpannableStringBuilder()
            .append(addedIngredientsText)
            .append(if (addedIngredientsText.isNotEmpty() && removedIngredientsText.isNotEmpty()) "\n" else "")
            .append(removedIngredientsText)
    }

    // Ignores quantity, price, names and flags. Two entries with the same item, crust, sauce and
    // ingredient list compare equal even if their quantities differ. The result relies on the
    // equals implementations of Crust, Sauce and SyncCartIngredient.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentOrderPizza) return false
        if (itemId == other.itemId
            && selectedSauce == other.selectedSauce
            && selectedIngredients == other.selectedIngredients
            && selectedCrust == other.selectedCrust
        ) {
            return true
        }

        return false
    }

    // Combines the same four properties equals checks, so equal entries hash alike. The
    // combination order differs from the comparison order in equals, which does not affect
    // consistency.
    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + selectedCrust.hashCode()
        result = 31 * result + selectedSauce.hashCode()
        result = 31 * result + selectedIngredients.hashCode()
        return result
    }
}
