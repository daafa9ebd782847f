/*
 * Models a menu pizza parsed from JSON by Gson. It holds both the menu data and the customer's
 * choices of crust, sauce, ingredients, size and sticker. Its computed properties turn those
 * choices into prices, description text and a cart-sync payload. Most of them depend on
 * selectedCrust: it sets the pan price, the fallback size, the default sauce to compare against
 * and the crust name. The pizza is made Parcelable by hand, so writeToParcel and createFromParcel
 * must handle the fields in exactly the same order as the constructor parameters.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.availablestores.StoreCondition
import com.lanlenia.android.common.entity.cart.ItemCheckoutConfig
import com.lanlenia.android.common.entity.cart.SyncCartPizza
import com.lanlenia.android.recentorder.entity.SubItemOrder
import constants.PizzaSize
import app.textutil.sha1

/**
 * createFromParcel passes its values to this constructor by position, so reordering, adding or
 * removing a parameter means changing the read and write order in the parcel code too.
 */
data class Pizza(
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
    override var quantity: Int = 1,
    @SerializedName("description")
    var description: String?,
    @SerializedName("image_url")
    var imageUrl: String?,
    @SerializedName("half_and_half_eligable")
    val isHalfnHalfEligable: Boolean?,
    @SerializedName("half_and_half_id")
    val halfAndHalfId: Int?,
    @SerializedName("bogo")
    val isBogoPage: Boolean?,
    @SerializedName("default_ingredients_ids")
    var defaultIngredientIds: List<Int>?,
    @SerializedName("default_sauce_id")
    val defaultSauceId: Int?,
    @SerializedName("default_crust_and_size_id")
    var defaultCrustId: Int?,
    @SerializedName("crusts_and_sizes")
    var crusts: List<Crust>?,
    @SerializedName("default_price")
    var defaultPrice: Int?,
    @SerializedName("customize_eligable")
    var customizeEligable: Boolean,
    @SerializedName("customize_sauce")
    var customizeSauce: Boolean,
    @SerializedName("customize_ingredient")
    var customizeIngredient: Boolean,
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("descriptions")
    var descriptions: List<String>? = ArrayList(),
    var additionalPrice: Int?,
    @SerializedName("sauce")
    var selectedSauce: Sauce?,
    var selectedDipSauce: Sauce?,
    @SerializedName("ingredients")
    var selectedIngredients: List<Ingredient>?,
    @SerializedName("selected_crust_and_size")
    var selectedCrust: Crust?,
    @SerializedName("store_conditions")
    val storeConditions: StoreCondition?,
    var selectedSize: PizzaSize? = PizzaSize.MEDIUM,
    @SerializedName("sticker_categories")
    val stickerCategories: List<StickerCategory>?,
    @SerializedName("sticker")
    var selectedSticker: StickerCategory?,
    @SerializedName("is_newyorker")
    val isNewYorker: Boolean,
    @SerializedName("is_bogo")
    val isBogo: Boolean,
    @SerializedName("is_boko")
    val isBoko: Boolean,
    @SerializedName("is_redeem")
    val isRedeem: Boolean,
    @SerializedName("is_dipper")
    val isDipper: Boolean?,
    @SerializedName("item_checkout_config")
    val itemCheckoutConfig: ItemCheckoutConfig?,
    @SerializedName("name_en")
    override var nameEn: String? = null,
    @SerializedName("category_name_en")
    override var categoryNameEn: String? = null
) : Item(Item.ItemType.PIZZA.value), BasePizza {

    // Uses the selected crust's price when a crust is chosen and the item's own price otherwise.
    // Ingredients are not included.
    val basePrice: Int get() = selectedCrust?.price ?: price

    // When assignedPriceOrDefault is zero or less, this reports fullTotalPrice, which includes
    // crust and ingredients. Otherwise it reports the plain item price times quantity. For
    // example, price 100 with quantity 2 gives 200.
    override val priceForAnalyticsTracking: Int get() {
       return if (assignedPriceOrDefault <= 0) fullTotalPrice else price * quantity
    }

    // Pan price times quantity. For example, a pan price of 350 with quantity 3 gives 1050.
    val fullTotalPrice: Int
        get() = fullPanPrice * quantity

    // Sums the crust price and the ingredient charges for one pizza, priced for the resolved
    // pizzaSize.
    val fullPanPrice: Int
        get() {
            val size = pizzaSize
            // With no crust selected, this returns the bare item price and skips the ingredient
            // charges entirely.
            var totalPrice = selectedCrust?.price ?: return price
            val ingredients = selectedIngredients
            if (ingredients != null) {
                // For example, a crust at 300 plus ingredient charges summing to 50 gives 350.
                totalPrice += getSumPizzaIngredientPrice(ingredients, size, true)
            }
            return totalPrice
        }

    // A default ingredient counts as added only above its included single portion, while a
    // non-default one counts at any positive amount. For example, a default cheese at amount 2 is
    // listed, but at amount 1 it is not.
    val addedIngredientList: List<Ingredient>?
        get() = selectedIngredients?.filter {
            if (it.isDefault) it.amount > 1 else it.amount > 0
        }

    // Only default ingredients set to zero count as removed. A non-default ingredient at zero
    // appears in neither this list nor the added list.
    val removedIngredientList: List<Ingredient>?
        get() = selectedIngredients?.filter {
            it.amount == 0 && it.isDefault
        }

    // An explicit selectedSize wins. Otherwise the size is parsed from the selected crust's size
    // string, and an empty string is passed when no crust is selected.
    val pizzaSize: PizzaSize
        get() = selectedSize ?: PizzaSize.fromString(selectedCrust?.size.orEmpty())

    // Joins the pizza name and the crust label with " - ". The crust label falls back as described
    // for pizzaCrustText.
    val title: String
        get() {
            val crustName = pizzaCrustText
            return "$name - $crustName"
        }

    // Copy of the selected sticker with its third to fifth fields cleared for cart sync
    val syncCart: StickerCategory?
        get() = selectedSticker?.let { it.copy(it.component1(), it.component2(), null, null, null) }

    // Prefers the selected crust's topping image and falls back to the pizza's own imageUrl.
    val selectedToppingImageOrNull: String?
        get() = selectedCrust?.toppingImageUrl ?: imageUrl

    // Reports the selected sauce id only when it differs from the default that applies, and
    // reports null when no sauce is selected.
    val syncCartSauceId: Int?
        get() {
            val sauce = selectedSauce ?: return null
            val crustDefaultSauceId = selectedCrust?.defaultSauceId
            // A default sauce on the crust takes precedence over the pizza's defaultSauceId. For
            // example, with a crust default of 5, a selected sauce 5 gives null and a selected
            // sauce 7 gives 7.
            return if (crustDefaultSauceId != null) {
                if (crustDefaultSauceId == sauce.id) {
                    null
                } else {
                    sauce.id
                }
            } else {
                // With no crust default and a defaultSauceId of 3, a selected sauce 3 gives null.
                // If defaultSauceId is also null, the selected id is always returned.
                if (defaultSauceId != null && sauce.id == defaultSauceId) {
                    null
                } else {
                    sauce.id
                }
            }
        }

    // Unlike the main sauce, a dip sauce equal to the default is not stripped. With no selection,
    // this falls back to the crust's default dip sauce, and it is null when neither exists.
    val syncCartDipSauceId: Int?
        get() = selectedDipSauce?.id ?: selectedCrust?.defaultDipSauceId

    // Uses the selected crust's name. Failing that, it uses the name of the crust whose
    // crustAndSizeId equals defaultCrustId, and an empty string when no crust matches.
    val pizzaCrustText: String
        get() = selectedCrust?.name
            ?: crusts?.firstOrNull { it.crustAndSizeId == defaultCrustId }?.name.orEmpty()



    // Builds the crust name, then one "+ name x amount (+price)" line per added ingredient, then
    // one "- name" line per removed ingredient. For example: "Thin", a new line, "+ Cheese x 2
    // (+40)", a new line, "- Onion". isFullPan is forwarded to getIngredientPrice for every added
    // line.
    fun getPizzaDescription(isFullPan: Boolean = true): SpannableStringBuilder {
        val crustDescription = StringBuilder()
        // Same fallback as pizzaCrustText: the selection first, then the crust matching
        // defaultCrustId.
        val crust =
            selectedCrust ?: crusts?.firstOrNull { it.crustAndSizeId == defaultCrustId }
        if (crust != null) {
            crustDescription.append( crust.name)
        }
        // An empty or null removed list becomes "", which suppresses the separator line below.
        val ingredientsRemovedDescription = removedIngredientList?.let {
            if (it.isEmpty()) "" else it.joinToString(
                separator = "\n- ",
                prefix = "- "
            ) { ingredient ->
                ingredient.name.toString()
            }
        }.orEmpty()
        val ingredientsAddedDescription = addedIngredientList?.let {
            if (it.isEmpty()) ""
            else it.joinToString(
                separator = "\n+ ",
                prefix = "+ ",
            ) { ingredient ->
                "${ingredient.name} x ${ingredient.amount} " + "(+" + ingredient.getIngredientPrice(
                    pizzaSize,
                    isFullPan
                ) + ")"
            }
        }.orEmpty()
        // Each ingredient block is preceded by a newline only when it is non-empty, so a pizza
        // without changes yields just the crust name.
        return SpannableStringBuilder(crustDescription)
            .append(if (ingredientsAddedDescription.isNotEmpty()) "\n" else "")
            .append(ingredientsAddedDescription)
            .append(if (ingredientsRemovedDescription.isNotEmpty()) "\n" else "")
            .append(ingredientsRemovedDescription)
    }

    // Same ingredient lines as getPizzaDescription but without the crust name. A newline is
    // inserted only when both blocks are present, so the result never starts with a newline.
    fun getPizzaSubDescription(isFullPan: Boolean = true): SpannableStringBuilder {
        val ingredientsRemovedDescription = removedIngredientList?.let {
            if (it.isEmpty()) "" else it.joinToString(
                separator = "\n- ",
                prefix = "- "
            ) { ingredient ->
                ingredient.name.toString()
            }
        }.orEmpty()
        val ingredientsAddedDescription = addedIngredientList?.let {
            if (it.isEmpty()) ""
            else it.joinToString(
                separator = "\n+ ",
                prefix = "+ "
            ) { ingredient ->
                "${ingredient.name} x ${ingredient.amount} " + "(+" + ingredient.getIngredientPrice(
                    pizzaSize,
                    isFullPan
                ) + ")"
            }
        }.orEmpty()

        return SpannableStringBuilder()
            .append(ingredientsAddedDescription)
            .append(if (ingredientsAddedDescription.isNotEmpty() && ingredientsRemovedDescription.isNotEmpty()) "\n" else "")
            .append(ingredientsRemovedDescription)

    }

    // Returns an empty string unless the selected sticker category has a non-blank name. In that
    // case it gives "+ category", followed by "+ sticker" on a new line when the category has a
    // stickerId.
    val dorlaZoText: String
        get() {
            val stickerText = StringBuilder()
            val selectedStickerCategory = selectedSticker
            if (!selectedStickerCategory?.name.isNullOrBlank()) {
                stickerText.append("+ " + selectedStickerCategory?.name)
                val id = selectedStickerCategory?.stickerId
                if (id != null) {
                    // This local shadows the selectedSticker property inside this block. It is the
                    // entry in the category's own stickers list whose id matches stickerId.
                    val selectedSticker =
                        selectedStickerCategory?.stickers?.firstOrNull { it.id == id }
                    stickerText.append("\n+ " + selectedSticker?.name)
                }
            }
            return stickerText.toString()
        }

    // Ingredients are converted with getSyncCartFormat for the current size, and entries it
    // returns null for are dropped. price is the single-pan price, not multiplied by quantity,
    // because quantity is sent separately.
    val syncCartFormat: SyncCartPizza
        get() = SyncCartPizza(
            id = selectedCrust?.id ?: itemId,
            crustId = selectedCrust?.crustAndSizeId ?: defaultCrustId,
            ingredient = selectedIngredients?.mapNotNull { it.getSyncCartFormat(pizzaSize, true) }?.toMutableList()
                ?: ArrayList(),
            sauceId = syncCartSauceId,
            dipSauceId = syncCartDipSauceId,
            price = fullPanPrice,
            quantity = quantity,
            sticker = syncCart,
            isNewYorker = isNewYorker,
            isBogo = isBogo,
            isBoko = isBoko,
            isRedeem = isRedeem,
            isDipper = isDipper,
            itemCheckoutConfig = itemCheckoutConfig,
            available = available
        )

    // True only when every listed descriptive and default field is null or empty. Prices, flags
    // and the customer's selections are not consulted.
    fun isEmpty(): Boolean {
        return name.isNullOrEmpty()
                && description.isNullOrEmpty()
                && imageUrl.isNullOrEmpty()
                && isHalfnHalfEligable == null && isBogoPage == null && defaultIngredientIds.isNullOrEmpty()
                && defaultSauceId == null && defaultCrustId == null && defaultPrice == null && crusts.isNullOrEmpty()
    }

    // Picks the first crust whose size string matches selectedSize. For a null selectedSize or any
    // size not listed here, it picks the crust matching defaultCrustId.
    fun setDefaultSelectedCrust() {
        selectedCrust = when (selectedSize) {
            PizzaSize.SMALL -> crusts?.firstOrNull { it.size == PizzaSize.SMALL.value }
            PizzaSize.MEDIUM -> crusts?.firstOrNull { it.size == PizzaSize.MEDIUM.value }
            PizzaSize.LARGE -> crusts?.firstOrNull { it.size == PizzaSize.LARGE.value }
            else -> crusts?.firstOrNull { defaultCrustId == it.crustAndSizeId }
        }
        // If that found nothing and crusts exist, it falls back in the order medium, then small,
        // then large. If none of these sizes exists, selectedCrust stays null.
        if ((selectedCrust == null) && !crusts.isNullOrEmpty()) {
            // The let runs the assignment and returns Unit, so a non-null result means a medium
            // crust was found and selected.
            val crustIMedium =
                crusts?.firstOrNull { it.size == PizzaSize.MEDIUM.value }?.let { selectedCrust = it }
            if (crustIMedium == null) {
                val crustIsmall =
                    crusts?.firstOrNull { it.size == PizzaSize.SMALL.value }
                        ?.let { selectedCrust = it }
                if (crustIsmall == null) {
                    crusts?.firstOrNull { it.size == PizzaSize.LARGE.value }
                        ?.let { selectedCrust = it }
                }
            }
        }

    }



    // Only the presence of orderSauces is checked, never its contents. When it is empty or the
    // old-mode crust default is missing, the pizza's defaultSauceId is looked up instead. Either
    // way, a miss in sauces sets selectedSauce to null, replacing any earlier choice.
    fun selectSauceAccordingToCrust(
        orderSauces: List<Int>?,
        crustDefaultSauceIdByOldMode: Int?,
        sauces: List<Sauce>?
    ) {
        if (orderSauces.isNullOrEmpty() || crustDefaultSauceIdByOldMode == null) {
            selectedSauce = sauces?.firstOrNull { it.id == defaultSauceId }
        } else {
            selectedSauce = sauces?.firstOrNull {
                it.id == crustDefaultSauceIdByOldMode
            }
        }
    }

    // When no crust has this crustAndSizeId, the current selection is left unchanged.
    fun setSelectedCrustByCrustAndSizeId(crustAndSize: Int) {
        crusts?.firstOrNull {
            it.crustAndSizeId == crustAndSize
        }?.let {
            selectedCrust = it
        }
    }

    // Concatenates SHA-1 strings of the id, name, description and quantity with the crust's own
    // hash. A null part adds the text "null" through string concatenation. Sauce, ingredients and
    // size do not affect the result. equals uses it to match a SubItemOrder.
    fun hash(): String {
        return itemId.toString().sha1() +
                name?.let { it.sha1() } +
                description?.let { it.sha1() } +
                selectedCrust?.hash() +
                quantity.toString().sha1()

    }

    // Two pizzas are equal only with the same itemId and non-null, equal sauce, ingredient list
    // and crust, plus equal size and dip sauce, where both may be null. A distinct copy with no
    // sauce is therefore unequal even to an identical pizza.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Pizza) {
            return itemId == other.itemId
                    && selectedSauce != null
                    && selectedSauce == other.selectedSauce
                    && selectedIngredients != null
                    && selectedIngredients == other.selectedIngredients
                    && selectedCrust != null && selectedCrust == other.selectedCrust
                    && selectedSize == other.selectedSize &&
                    selectedDipSauce == other.selectedDipSauce
        } else if (other is SubItemOrder) {
            // A SubItemOrder is compared through its hash string rather than field by field.
            return other.getHash() == hash()
        }
        return false
    }

    // Combines itemId with the same selection fields that equals compares, using the usual
    // multiply-by-31 step, with null fields counting as 0.
    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + (selectedSauce?.hashCode() ?: 0)
        result = 31 * result + (selectedIngredients?.hashCode() ?: 0)
        result = 31 * result + (selectedCrust?.hashCode() ?: 0)
        result = 31 * result + (selectedSize?.hashCode() ?: 0)
        result = 31 * result + (selectedDipSauce?.hashCode() ?: 0)
        return result
    }


    // Every nullable value gets an int flag first, 0 for null or 1 followed by the value. Lists
    // also write their element count, and booleans go out as 1 or 0. createFromParcel reads these
    // back in the same order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemId)
        out.writeString(name)
        out.writeInt(price)
        // For example, a null categoryId writes 0, while 7 writes 1 and then 7.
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
            out.writeInt(halfAndHalfId!!)
        }

        if (isBogoPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBogoPage) 1 else 0)
        }
        // For example, [4, 9] writes 1, then the count 2, then 4 and 9. An empty list writes 1 and
        // 0, so it stays distinct from null.
        if (defaultIngredientIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultIngredientIds.orEmpty().count())
            defaultIngredientIds.orEmpty().forEach { out.writeInt(it) }
        }
        if (defaultSauceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultSauceId!!)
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
            out.writeInt(crusts.orEmpty().count())
            // Each crust writes itself inline, and the reader rebuilds it with Crust.CREATOR, so
            // no class name is stored.
            crusts.orEmpty().forEach { it.writeToParcel(out, flags) }
        }
        if (defaultPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultPrice!!)
        }
        out.writeInt(if (customizeEligable) 1 else 0)
        out.writeInt(if (customizeSauce) 1 else 0)
        out.writeInt(if (customizeIngredient) 1 else 0)
        out.writeInt(if (available) 1 else 0)
        // writeStringList keeps its own null marker, so no flag precedes it here.
        // createStringArrayList reads it back.
        out.writeStringList(descriptions)
        if (additionalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(additionalPrice!!)
        }
        // writeParcelable records null itself and stores the class name, which readParcelable
        // resolves through the Pizza class loader.
        out.writeParcelable(selectedSauce, flags)
        out.writeParcelable(selectedDipSauce, flags)
        if (selectedIngredients == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(selectedIngredients.orEmpty().count())
            // Ingredients are written inline like crusts and rebuilt with Ingredient.CREATOR.
            selectedIngredients.orEmpty().forEach { it.writeToParcel(out, flags) }
        }
        if (selectedCrust == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            selectedCrust?.writeToParcel(out, flags)
        }
        if (storeConditions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            storeConditions.writeToParcel(out, flags)
        }
        // The size is stored by enum constant name and restored with PizzaSize.valueOf.
        if (selectedSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(selectedSize?.name)
        }
        // Unlike crusts and ingredients, each sticker category goes through writeParcelable, so it
        // is read back with readParcelable.
        if (stickerCategories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stickerCategories.orEmpty().count())
            stickerCategories.orEmpty()
                .forEach { out.writeParcelable(it, flags) }
        }
        out.writeParcelable(selectedSticker, flags)

        out.writeInt(if (isNewYorker) 1 else 0)
        out.writeInt(if (isBogo) 1 else 0)
        out.writeInt(if (isBoko) 1 else 0)
        out.writeInt(if (isRedeem) 1 else 0)

        if (isDipper == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDipper) 1 else 0)
        }
        if (itemCheckoutConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            itemCheckoutConfig.writeToParcel(out, flags)
        }
        // The English name fields are written last, matching the final two constructor arguments.
        out.writeString(nameEn)
        out.writeString(categoryNameEn)

    }

    // Returns 0 because nothing written here carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }


    // Rebuilds a Pizza by reading values in writeToParcel order and passing them straight to the
    // constructor. Every argument is supplied, so the defaults for quantity, descriptions and
    // selectedSize never apply here.
    companion object CREATOR : Parcelable.Creator<Pizza> {
        /**
         * Each "readInt() == 0 then null" mirrors a presence flag. For lists, a count of 0 gives
         * the empty range 1..0 and so an empty list, preserving the empty-versus-null distinction.
         */
        override fun createFromParcel(parcel: Parcel): Pizza {
            return Pizza(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.let { prc ->
                    val count = prc.readInt()
                    (1..count).mapNotNull { prc.readInt() }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.let { prc ->
                    val count = prc.readInt()
                    (1..count).mapNotNull { Crust.CREATOR.createFromParcel(prc) }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(Pizza::class.java.classLoader),
                parcel.readParcelable(Pizza::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.let { prc ->
                    val count = prc.readInt()
                    (1..count).mapNotNull { Ingredient.CREATOR.createFromParcel(prc) }
                },
                if (parcel.readInt() == 0) null else Crust.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StoreCondition.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PizzaSize.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.let { prc ->
                    val count = prc.readInt()
                    (1..count).mapNotNull { prc.readParcelable<StickerCategory>(Pizza::class.java.classLoader) }
                },
                parcel.readParcelable(Pizza::class.java.classLoader),
                parcel.readInt() != 0,

                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ItemCheckoutConfig.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcelable.Creator's array factory, filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<Pizza?> {
            return arrayOfNulls(size)
        }
    }

}
