/*
 * Holds the state of a two-pizza ordering screen. readArguments takes the first pizza, the second
 * pizza and a changing flag from a Bundle, and puts the pizza being edited into pizzaLiveData.
 * Almost every getter derives its value from that pizza and from the chosen size and crust:
 * prices, crust lists, sizes, labels and stickers. Repository callbacks load ingredients, sauce
 * options and dip sauces into LiveData, and dip sauces are cached locally after the first fetch.
 * addBogoToCart combines the first pizza with the displayed one once the second-pizza step is
 * reached, then logs an event and hands the set to the repository.
 */
package com.lanlenia.android.bogo.calnorix

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Crust
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.common.entity.pizza.StickerCategory
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import app.base.BaseViewModel
import constants.BogoArgumentKeys
import constants.PizzaSize
import app.textutil.formatNumber
import kotlin.math.max

/**
 * The repository supplies catalogue data, the service flag and the cart, while the events tracker
 * is used only by trackPurchase.
 */
class BogoCalnoRixViewModel(
    private val repository: CalnoRixRepository,
    private val facebookEventsLogger: AppEventsTracker
) : BaseViewModel() {

    val pizzaLiveData  = MutableLiveData<Pizza>()
    val sizeLiveData   = MutableLiveData<PizzaSize?>()
    val crustLiveData  = MutableLiveData<Crust?>()
    /**
     * loadIngredients replaces this with the default ingredients, and syncSelectedIngredients
     * copies it onto the pizza only when the pizza has no selection yet.
     */
    var ingredientList = ArrayList<Ingredient>()
    private var firstPizza: Pizza? = null
    private var secondPizza: Pizza? = null
    /**
     * When true, the edited pizza comes from the "pizza" bundle entry and currentPizza returns the
     * LiveData value instead of firstPizza or secondPizza.
     */
    private var changingPizza: Boolean = false
    /**
     * Kept across updateDipSauces calls so that a re-filtered list keeps the same sauce selected,
     * matched by id.
     */
    private var selectedDipSauce: Sauce? = null
    /**
     * Cache filled by loadDipSauces; once it is non-empty, later calls skip the fetch.
     */
    private val sauces = ArrayList<Sauce>()
    /**
     * Set only by readArguments; it drives the title, the button text and whether addBogoToCart
     * does anything.
     */
    var currentPizzaKey: String = BogoArgumentKeys.firstPizzaKey
        private set
    val ingredientsLiveData = MutableLiveData<List<Ingredient>>()
    val saucesLiveData = MutableLiveData<List<Sauce>>()
    /**
     * Holds the index to preselect and the sauces; -1 with an empty list means no dip sauces
     * apply.
     */
    val dipSaucesLiveData = MutableLiveData<Pair<Int, List<Sauce>>>()
    private val pizzaLiveDataValue: Pizza?
        get() = pizzaLiveData.value
    private val crustLiveDataValue: Crust?
        get() = crustLiveData.value
    val crustPrice: Int
        get() = crustLiveDataValue?.price ?: 0
    val totalPrice: Int?
        get() = calculateTotalPrice()
    val formattedPrice: String
        get() = "฿ ${totalPrice?.formatNumber()}"
    val availableCrusts: List<Crust>?
        get() {
            // Only medium and large offer crusts here, so a small size or no size gives null
            // rather than a list.
            val sizeCode = when (sizeLiveData.value) {
                PizzaSize.MEDIUM -> PizzaSize.MEDIUM.code
                PizzaSize.LARGE -> PizzaSize.LARGE.code
                else -> return null
            }
            // Crusts that are eligible for half-and-half are excluded from this list.
            return pizzaLiveDataValue?.crusts?.filter {
                it.size == sizeCode && !it.halfAndHalfEligible
            }
        }
    /**
     * Gives null instead of throwing when the index is past the end or no list exists.
     */
    fun getCrustAt(index: Int): Crust? =
        availableCrusts?.takeIf { it.size > index }?.get(index)

    // Crust of the current size matching the selected crust, else the first crust of that size
    val selectedCrustForSize: Crust?
        get() {
            val sizeCode = when (sizeLiveData.value) {
                PizzaSize.MEDIUM -> PizzaSize.MEDIUM.code
                PizzaSize.LARGE -> PizzaSize.LARGE.code
                else -> return null
            }
            // Unlike availableCrusts, this does not exclude half-and-half crusts. For example, if
            // the selected crust id is 7 and no crust of the current size has id 7, the first
            // crust of that size is returned.
            return pizzaLiveDataValue?.crusts
                ?.filter { it.size == sizeCode }
                ?.find { it.id == pizzaLiveDataValue?.selectedCrust?.id }
                ?: pizzaLiveDataValue?.crusts?.find { it.size == sizeCode }
        }

    val availableIngredients: List<Ingredient>
        get() {
            // For a customizable pizza, only ingredients listed in the selected crust's
            // ingredientIds are shown. With no crust selected, the contains check yields null
            // rather than true, so the list is empty.
            return if (isCustomizable()) {
                val ingredients = pizzaLiveDataValue?.selectedIngredients ?: ArrayList()
                filterIngredientsWithAmount(ingredients.filter { ingredient ->
                    pizzaLiveDataValue?.selectedCrust?.ingredientIds?.contains(ingredient.id) == true &&
                            ingredient.amount > 0
                })
            } else {
                val ingredients = pizzaLiveDataValue?.selectedIngredients ?: ArrayList()
                filterIngredientsWithAmount(ingredients)
            }
        }

    val currentPizza: Pizza?
        get() {
            // In changing mode the bundle's pizza is the one being edited. Otherwise readArguments
            // stored the same object in both pizzaLiveData and the matching field, so the key
            // selects it.
            if (changingPizza) {
                return pizzaLiveDataValue
            }
            return if (currentPizzaKey == BogoArgumentKeys.firstPizzaKey) {
                firstPizza
            } else {
                secondPizza
            }
        }

    fun isChangingPizza(): Boolean = changingPizza

    /**
     * Changing mode takes precedence over the step key.
     */
    val titleRes: Int
        get() = when {
            changingPizza -> R.string.bogo_title_change_pizza
            currentPizzaKey == BogoArgumentKeys.firstPizzaKey -> R.string.bogo_title_first_pizza
            else -> R.string.bogo_title_second_pizza
        }

    val buttonTextRes: Int
        get() = when {
            changingPizza -> R.string.bogo_button_change_pizza
            currentPizzaKey == BogoArgumentKeys.firstPizzaKey -> R.string.bogo_button_select_next_pizza
            else -> R.string.bogo_button_add_to_cart
        }

    val mediumSizeDisplay: String?
        get() = pizzaLiveDataValue?.crusts?.find { it.size == PizzaSize.MEDIUM.code }?.displaySize

    val largeSizeDisplay: String?
        get() = pizzaLiveDataValue?.crusts?.find { it.size == PizzaSize.LARGE.code }?.displaySize

    val smallSizeDisplay: String?
        get() = pizzaLiveDataValue?.crusts?.find { it.size == PizzaSize.SMALL.code }?.displaySize

    val sauceSet: ArrayList<Sauce>
        get() = sauces

    /**
     * Finds the crust whose crustAndSizeId matches the selected crust or the default crust id,
     * then maps its size through PizzaSize.fromSize. If that fails, it falls back to medium, then
     * small, then large, then medium again; for example, crusts in only small and large give
     * SMALL.
     */
    val selectedCrustSize: PizzaSize
        get() {
            pizzaLiveDataValue?.crusts?.let { crusts ->
                val crustAndSizeIdToFind =
                    pizzaLiveDataValue?.selectedCrust?.crustAndSizeId
                        ?: pizzaLiveDataValue?.defaultCrustId
                val selectedCrustObject = crusts.find { crust -> crust.crustAndSizeId == crustAndSizeIdToFind }
                selectedCrustObject?.size?.let { size ->
                    PizzaSize.fromSize(size)?.let { return it }
                }
            }
            return when {
                pizzaLiveDataValue?.crusts?.any {
                    it.size == PizzaSize.MEDIUM.code
                } == true -> PizzaSize.MEDIUM

                pizzaLiveDataValue?.crusts?.any {
                    it.size == PizzaSize.SMALL.code
                } == true -> PizzaSize.SMALL

                pizzaLiveDataValue?.crusts?.any {
                    it.size == PizzaSize.LARGE.code
                } == true -> PizzaSize.LARGE

                else -> PizzaSize.MEDIUM
            }
        }

    /**
     * Prefers the crust's topping image, then the pizza image, then an empty string.
     */
    val toppingImageUrl: String
        get() = crustLiveData.value?.toppingImageUrl
            ?: pizzaLiveDataValue?.imageUrl.orEmpty()

    val selectedSticker: StickerCategory?
        get() = currentPizza?.selectedSticker

    val stickerCategories: List<StickerCategory>?
        get() {
            // Returns an empty list without a current pizza, but passes through a null list from
            // the pizza itself.
            val pizza = currentPizza ?: return emptyList()
            return pizza.stickerCategories
        }

    fun hasLargeCrust(): Boolean {
        return pizzaLiveDataValue?.crusts?.any {
            it.size == PizzaSize.LARGE.code
        } == true
    }

    fun hasMediumCrust(): Boolean {
        return pizzaLiveDataValue?.crusts?.any {
            it.size == PizzaSize.MEDIUM.code
        } == true
    }

    fun hasSmallCrust(): Boolean {
        return pizzaLiveDataValue?.crusts?.any {
            it.size == PizzaSize.SMALL.code
        } == true
    }

    fun hasStickerCategories(): Boolean =
        !currentPizza?.stickerCategories.isNullOrEmpty()

    /**
     * Outside changing mode, a present second pizza means the first step is done, so the screen
     * opens on the second-pizza step.
     */
    fun readArguments(arguments: Bundle) {
        firstPizza = arguments.getParcelable(BogoArgumentKeys.firstPizzaKey)
        secondPizza = arguments.getParcelable(BogoArgumentKeys.secondPizzaKey)
        changingPizza = arguments.getBoolean(BogoArgumentKeys.changingPizzaKey, false)

        if (changingPizza) {
            pizzaLiveData.value = arguments.getParcelable("pizza")
        } else {
            val second = secondPizza
            if (second != null) {
                pizzaLiveData.value = second
                currentPizzaKey = BogoArgumentKeys.secondPizzaKey
            } else {
                pizzaLiveData.value = firstPizza
                currentPizzaKey = BogoArgumentKeys.firstPizzaKey
            }
        }
    }

    /**
     * Mutates the passed category: categoryId is copied from id, and stickerId becomes the first
     * selected sticker or null. Nothing happens without a current pizza, and a null category
     * clears the selection.
     */
    fun selectStickerCategory(category: StickerCategory?) {
        currentPizza?.let { pizza ->
            category?.categoryId = category?.id
            category?.stickerId = category?.stickers?.firstOrNull {
                it.isSelected
            }?.id
            pizza.selectedSticker = category
        }
    }

    /**
     * The selected id wins over the default, and 0 is used when neither exists or the id is
     * absent. For example, selected null, default 3 and ids [1,3] give 1; selected 9 not in the
     * list gives 0 even when the default is present.
     */
    private fun findSauceIndex(selectedId: Int?, defaultId: Int?, list: List<Sauce>): Int =
        (selectedId ?: defaultId)?.let { id ->
            list.indexOfFirst { it.id == id }.takeIf { it >= 0 }
        } ?: 0

    /**
     * The position refers to the list last posted to dipSaucesLiveData. An empty list returns
     * without touching the selection.
     */
    fun selectDipSauce(position: Int) {
        dipSaucesLiveData.value?.let { (_, sauces) ->
            if (sauces.isNullOrEmpty()) return
            selectedDipSauce = sauces[position]
            currentPizza?.let { pizza ->
                pizza.selectedDipSauce = selectedDipSauce
            }
        }
    }

    private fun calculateTotalPrice(): Int {
        return crustPrice + calculateIngredientsPrice()
    }

    /**
     * The first portion of a default ingredient is free and only extra portions are charged, while
     * small or unset sizes add nothing. For example, at medium, a default ingredient with amount 3
     * and mediumPrice 20 adds 40; a non-default one with amount 2 adds 40.
     */
    private fun calculateIngredientsPrice(): Int {
        var totalPrice = 0
        pizzaLiveDataValue?.selectedIngredients?.let {
            when (sizeLiveData.value) {
                PizzaSize.MEDIUM -> {
                    it.forEach { ingredient ->
                        val amount = if (ingredient.isDefault) {
                            // max stops a default ingredient with amount 0 from producing a
                            // negative charge.
                            max(ingredient.amount - 1, 0)
                        } else {
                            ingredient.amount
                        }
                        totalPrice += ingredient.mediumPrice * amount
                    }
                }

                PizzaSize.LARGE -> {
                    it.forEach { ingredient ->
                        val amount = if (ingredient.isDefault) {
                            max(ingredient.amount - 1, 0)
                        } else {
                            ingredient.amount
                        }
                        totalPrice += ingredient.largePrice * amount
                    }
                }

                else -> Unit
            }
        }
        return totalPrice
    }

    /**
     * A null response leaves both the cache and the posted dip sauces unchanged, and errors go to
     * handleError.
     */
    fun loadDipSauces(availableDipSauceIds: List<Int>) {
        if (sauces.isEmpty()) {
            repository.fetchSauces({ response ->
                response?.let {
                    sauceSet.clear()
                    sauceSet.addAll(it)
                    updateDipSauces(availableDipSauceIds)
                }
            }, this::handleError)
        } else {
            updateDipSauces(availableDipSauceIds)
        }
    }

    /**
     * Null or empty ids post -1 with an empty list and clear the selection. Otherwise the cache is
     * filtered by ids in cache order with duplicate ids dropped; if nothing matches, index 0 is
     * posted and selectDipSauce returns early.
     */
    fun updateDipSauces(ids: List<Int>?) {
        if (ids.isNullOrEmpty()) {
            dipSaucesLiveData.value = -1 to arrayListOf()
            clearDipSauce()
        } else {
            val availableSauces =
                sauces
                    .filter { ids.contains(it.id) }
                    .distinctBy { it.id }

            val indexToSelect =
                findSauceIndex(
                    selectedId = selectedDipSauce?.id,
                    defaultId = defaultDipSauceId,
                    list = availableSauces
                )

            dipSaucesLiveData.value =
                indexToSelect to availableSauces
            // Must run after the post above, because selectDipSauce reads the list from
            // dipSaucesLiveData.
            selectDipSauce(indexToSelect)
        }
    }

    /**
     * Null ids leave the selection untouched, while an empty list empties it. Kept ingredients go
     * into a new ArrayList, and those with amount above 1 are marked default.
     */
    fun selectIngredientsByIds(ids: List<Int>?) {
        if (ids == null) return
        pizzaLiveDataValue?.let { pizza ->
            pizza.selectedIngredients =
                pizza.selectedIngredients?.filterTo(ArrayList()) {
                    ids.contains(it.id)
                }
                    ?.apply {
                        forEach {
                            if (it.amount > 1) {
                                it.setDefault()
                            }
                        }
                    }
        }
    }

    /**
     * Uses the selected crust's flag, else the flag of the first medium crust, else false.
     */
    fun isNewYorkerCrust(): Boolean =
        crustLiveDataValue?.isNewYorker
            ?: pizzaLiveDataValue?.crusts?.find { it.size == PizzaSize.MEDIUM.code }?.isNewYorker
            ?: false

    fun isServiceAvailable(): Boolean =
        repository.isApplyBogo()

    /**
     * The default category is one flagged default that has no stickers. If none exists, a
     * placeholder with id 0 and null name and categoryId is stored. An existing selection is never
     * replaced.
     */
    fun ensureSelectedSticker() {
        val defaultStickerCategory =
            currentPizza?.stickerCategories
                ?.find { it.isDefault ?: false && it.stickers.isNullOrEmpty() }
        if (currentPizza?.selectedSticker == null) {
            currentPizza?.selectedSticker =
                StickerCategory(
                    defaultStickerCategory?.id?:0,
                    defaultStickerCategory?.name,
                    categoryId = defaultStickerCategory?.id,
                    stickerId = null
                )
        }
    }

    /**
     * Keeps the selectedSticker object rather than nulling it, resetting it to the default
     * category id (null if none) and deselecting its stickers.
     */
    fun clearStickerSelection() {
        currentPizza?.let { pizza ->
            val defaultCat = pizza.stickerCategories
                ?.find { it.isDefault == true && it.stickers.isNullOrEmpty() }
            val defaultCatId = defaultCat?.id

            pizza.stickerCategories?.forEach { it.isSelected = false }

            pizza.selectedSticker?.apply {
                categoryId = defaultCatId
                stickerId = null
                stickers?.forEach { it.isSelected = false }
            }
        }
    }

    private fun filterIngredientsWithAmount(list: List<Ingredient>): List<Ingredient> =
        list.filter { ingredient ->
            ingredient.amount > 0
        }

    fun clearDipSauce() {
        selectedDipSauce = null
        currentPizza?.selectedDipSauce = null
    }

    /**
     * Leaves an existing selection alone, such as a pizza passed in for changing.
     */
    private fun syncSelectedIngredients() {
        if (pizzaLiveDataValue?.selectedIngredients == null) {
            pizzaLiveDataValue?.selectedIngredients = ingredientList
        }
    }

    /**
     * Only ingredients load here; sauce options and dip sauces need fetchSauces and loadDipSauces.
     */
    fun initialize() {
        loadIngredients()
    }

    /**
     * The default sauce is applied only when none is selected. The response is posted even when it
     * is null.
     */
    fun fetchSauces() {
        repository.fetchSauceOptions({ sauceResponse ->
            if (pizzaLiveDataValue?.selectedSauce == null && sauceResponse != null) {
                val defaultSauce =
                    sauceResponse.find { pizzaLiveDataValue?.defaultSauceId == it.id }
                defaultSauce?.let {
                    pizzaLiveDataValue?.selectedSauce = it
                }
            }
            saucesLiveData.value = sauceResponse
        }, {
            handleError(it)
        })
    }

    /**
     * Defaults are marked with setDefault before syncSelectedIngredients, so the pizza receives
     * marked items. The full response, null included, is posted to ingredientsLiveData, and a null
     * response leaves ingredientList unchanged.
     */
    private fun loadIngredients() {
        repository.fetchIngredients({
            it?.let { ingredients ->
                filterIngredientsByIds(
                    ingredients,
                    pizzaLiveDataValue?.defaultIngredientIds
                ).also { defaults ->
                    defaults.forEach { ingredient ->
                        ingredient.setDefault()
                    }
                    ingredientList = defaults
                    syncSelectedIngredients()
                }
            }
            ingredientsLiveData.value = it
        }, this::handleError)
    }

    /**
     * Joins the two item ids with a comma and passes the constant 2 to logAddToCart.
     */
    private fun trackPurchase(bogoPizza: BogoPizza) {
        if (pizzaLiveDataValue != null) {
            facebookEventsLogger.logAddToCart(bogoPizza.priceForAnalyticsTracking, bogoPizza.firstPizza?.itemId.toString() + "," + bogoPizza.secondPizza?.itemId.toString(), 2)
        }
    }

    /**
     * Acts only on the second-pizza step and only when both pizzas exist, forcing each quantity to
     * 1. calculateSetPrice runs before trackPurchase and before the repository receives the set.
     */
    fun addBogoToCart() {
        if (currentPizzaKey == BogoArgumentKeys.secondPizzaKey) {
            pizzaLiveDataValue?.let { selectedPizza ->
                firstPizza?.let { pizza ->
                    pizza.quantity = 1
                    selectedPizza.quantity = 1
                    BogoPizza(pizza, selectedPizza,1).apply {
                        calculateSetPrice()
                        trackPurchase(this)
                    }.also(repository::addBogoPizzaToCart)
                }
            }

        }
    }

    /**
     * Gives false when no pizza is loaded.
     */
    fun isCustomizable() = pizzaLiveDataValue?.customizeEligable ?: false

    /**
     * Gives null without a selected crust, so findSauceIndex falls back to the selected sauce or
     * index 0.
     */
    private val defaultDipSauceId: Int?
        get() = crustLiveDataValue?.defaultDipSauceId

    /**
     * Null ids give an empty list. Order follows all, and a fresh ArrayList is returned so that it
     * can become ingredientList.
     */
    private fun filterIngredientsByIds(
        all: List<Ingredient>,
        ids: List<Int>?
    ): ArrayList<Ingredient> =
        ids?.let {
            ArrayList(all.filter { ingredient -> it.contains(ingredient.id) })
        } ?: arrayListOf()
}
