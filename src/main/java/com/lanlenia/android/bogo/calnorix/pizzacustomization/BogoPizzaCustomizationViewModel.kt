/*
 * Holds the state of one pizza being customized, along with the price and topping-limit rules over
 * it. loadSauces and loadIngredients fetch options through repository callbacks, toggle the
 * loading flags and seed the selection: the default sauce when none is chosen, and the pizza's
 * default ingredients. ingredients holds the chosen amounts, while crustIngredients lists the
 * options the selected crust allows; setIngredientAmount updates both and notifies observers.
 * pizza must be set before loading, because the defaults and the crust filter read it.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.extensions.LiveDataNotifier
import com.lanlenia.android.bogo.calnorix.CalnoRixRepository
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import constants.PizzaSize

class BogoPizzaCustomizationViewModel constructor(
    private val repository: CalnoRixRepository
) : BaseViewModel() {
    /**
     * Passed to getIngredientPrice in getTotalPriceText; only this class can change it.
     */
    var priceDefaultsIncluded = true
        private set

    /**
     * Added to the ingredient total before the quantity multiplier in getTotalPriceText.
     */
    var priceOffset: Int = 0

    private var quantity = 1

    /**
     * The 7 is replaced in init by the repository's extra-ingredient limit before any method reads
     * it.
     */
    private var minimumAmount = 7

    val sauceLoading = MutableLiveData<Boolean>()

    val ingredientLoading = MutableLiveData<Boolean>()

    val sauces = MutableLiveData<List<Sauce>>()

    /**
     * Kept mutable so setIngredientAmount can append in place; observers learn of in-place changes
     * only through LiveDataNotifier.
     */
    val ingredients = MutableLiveData<MutableList<Ingredient>>()

    val pizza = MutableLiveData<Pizza>()

    /**
     *  Ingredients offered for the selected crust, with their current amounts
     * */
    val crustIngredients = MutableLiveData<List<Ingredient>>()

    init {
        minimumAmount = repository.getMaxExtraIngredients()
    }

    /**
     * A default ingredient's first unit is not counted, so a default at amount 3 counts 2 and one
     * at 0 counts 0. With a limit of 5, two such extras plus 3 non-default units total 5, which
     * posts the message and returns true. An unloaded list counts as 0.
     */
    fun validateMinimumToppings(errorMessage: String): Boolean {
        val totalAmount = ingredients.value?.map {
            if (it.isDefault) {
                it.amount.minus(1).coerceAtLeast(0)
            } else {
                it.amount
            }
        }?.sumBy { it } ?: 0
        val isReachLimit = totalAmount >= minimumAmount
        if (isReachLimit)
            this.errorMessage.value = errorMessage

        return isReachLimit
    }

    /**
     * Does nothing until both sauces and pizza are loaded. It mutates the Pizza in place without
     * posting, so observers of pizza are not notified.
     */
    fun selectSauce(position: Int) {
        sauces.value?.let {
            pizza.value?.selectedSauce = it[position]
        }
    }

    /**
     * Updates the entry with the same id, or appends a copy carrying the amount when there is
     * none. The crust entry is updated only if one exists.
     */
    fun setIngredientAmount(ingredient: Ingredient, amount: Int) {
        ingredients.value?.firstOrNull { it.id == ingredient.id }?.run {
            this.amount = amount
        } ?: ingredients.value?.add(ingredient.copy(amount = amount))

        LiveDataNotifier.notifyChange(ingredients)

        crustIngredients.value?.firstOrNull { it.id == ingredient.id }?.amount = amount

        LiveDataNotifier.notifyChange(crustIngredients)
    }

    fun getIngredientAmount(ingredientId: Int): Int {
        return ingredients.value?.find { it.id == ingredientId }?.amount ?: 0
    }

    /**
     * Crust options set to zero, defaults first; null before ingredients load.
     */
    fun getRemovedIngredients() = crustIngredients.value?.filter { it.amount == 0 }?.sortedByDescending { it.isDefault }

    fun loadSauces() {
        sauceLoading.value = true
        repository.fetchSauceOptions({ result ->
            sauces.value = result
            sauceLoading.value = false

            // A sauce already chosen survives a reload; otherwise the sauce whose id equals
            // defaultSauceId is picked, if any matches.
            if (pizza.value?.selectedSauce == null) {
                sauces.value?.find { pizza.value?.defaultSauceId == it.id }?.let {
                    pizza.value?.selectedSauce = it
                }
            }
        }, {
            handleError(it)
            sauceLoading.value = false
        })
    }

    /**
     * Returns 0 while sauces are unloaded and -1 when they are loaded but none matches the default
     * id.
     */
    fun getDefaultSauceIndex(): Int {
        sauces.value?.forEachIndexed { index, sauce ->
            if (sauce.id == pizza.value?.defaultSauceId)
                return index
        } ?: return 0

        return -1
    }

    fun getTotalPriceText(): String {
        // Defaults charge only for units beyond the first. A default at 20 with amount 3 adds 40
        // and a non-default at 30 with amount 2 adds 60; with priceOffset 100 and quantity 1, the
        // text is ฿ 200.
        val ingredients = ingredients.value?.sumBy {
            if (it.isDefault) {
                it.getIngredientPrice(getSelectedSize(), priceDefaultsIncluded) * it.amount.minus(1).coerceAtLeast(0)
            } else {
                it.getIngredientPrice(getSelectedSize(), priceDefaultsIncluded) * it.amount
            }
        } ?: 0

        return "฿ ${(ingredients + priceOffset) * quantity}"
    }

    fun loadIngredients() {
        ingredientLoading.value = true
        repository.fetchIngredients({
            val defaultIngredients = pizza.value?.defaultIngredientIds
            // A null result leaves both lists unchanged. The seeding branch runs only when
            // ingredients already holds an empty list, and a null value falls through to the else
            // branch.
            it?.let { resultings ->
                if (ingredients.value?.isEmpty() == true) {
                    // First load: the selection starts with the pizza's default ingredients
                    ingredients.value = ArrayList(resultings.filter { defaultIngredients?.contains(it.id) ?: false }).apply {
                        // These are the fetched objects, not copies, so a default ingredient
                        // listed in both lists is one shared instance.
                        forEach {
                            it.setDefault()
                            it.amount = 1
                        }
                    }
                    crustIngredients.value = ArrayList(crustIngredientsOf(resultings)).apply {
                        forEach {
                            if (defaultIngredients?.contains(it.id) ?: false) {
                                it.isDefault = true
                                it.amount = 1
                            }
                        }
                    }
                } else {
                    // Recomputes default flags for the current crust and copies amounts from the
                    // selection. Unselected options keep whatever amount the fetched object
                    // carries.
                    crustIngredients.value = ArrayList(crustIngredientsOf(resultings)).apply {
                        forEach { ingredient ->
                            ingredient.isDefault = defaultIngredients?.contains(ingredient.id) ?: false
                            ingredients.value?.firstOrNull { it.id == ingredient.id }?.let {
                                ingredient.amount = it.amount
                            }
                        }
                    }
                }
                // ingredients needs no call here, because its value setter in the first branch
                // already notifies.
                LiveDataNotifier.notifyChange(crustIngredients)
            }
            ingredientLoading.value = false
        }, {
            handleError(it)
            ingredientLoading.value = false
        })
    }

    fun getSelectedIngredients() = crustIngredients.value?.filter { it.amount > 0 }?.sortedByDescending { it.isDefault }

    /**
     * Falls back to the default index when no sauce is chosen or sauces are unloaded, and returns
     * -1 when the chosen id is not in the list.
     */
    fun getSelectedSauceIndex(): Int {
        pizza.value?.selectedSauce?.let { selectedSauce ->
            sauces.value?.forEachIndexed { index, sauce ->
                if (sauce.id == selectedSauce.id)
                    return index
            } ?: return getDefaultSauceIndex()

            return -1
        }
        return getDefaultSauceIndex()
    }

    fun getSelectedSize(): PizzaSize {
        return pizza.value?.selectedSize ?: PizzaSize.MEDIUM
    }

    fun isNewYorkerCrust(): Boolean {
        return pizza.value?.selectedCrust?.isNewYorker ?: false
    }

    /**
     * New Yorker crusts offer only the pizza's default ingredients, while other crusts offer their
     * own ingredientIds. Without a pizza, nothing passes the filter.
     */
    private fun crustIngredientsOf(ingredients: List<Ingredient>): List<Ingredient> {
        return ingredients.filter { ingredient ->
            pizza.value?.run {
                if (selectedCrust?.isNewYorker == true) {
                    defaultIngredientIds?.contains(ingredient.id) ?: false
                } else {
                    selectedCrust?.ingredientIds?.contains(ingredient.id) ?: false
                }
            } ?: false
        }
    }
}
