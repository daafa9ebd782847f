/*
 * Holds the state of one pizza being customized (its sauce, ingredient amounts, size and price) as
 * LiveData for a screen to observe. loadSauces and loadIngredients fetch lists from the repository
 * and narrow them to what the current pizza or its crust allows, so pizza should hold a value
 * before they run. defaultIngredients records the chosen amount per ingredient, and
 * setIngredientAmount keeps it and the ingredients list in step. totalPriceText,
 * validateIngredientCount and getIngredientAmount read those amounts, while updatePizzaPrice
 * adjusts the base price when the pizza changes.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import app.extensions.LiveDataNotifier
import model.HalfSelection
import constants.PizzaSize
import repository.PizzaRepository

class PizzaCustomizationViewModel(
    private val repository: PizzaRepository
) : BaseViewModel() {

    val sauceLoading = MutableLiveData<Boolean>()
    val ingredientLoading = MutableLiveData<Boolean>()

    val sauces = MutableLiveData<List<Sauce>>()
    val ingredients = MutableLiveData<List<Ingredient>>()

    /**
     * Chosen amount per ingredient; loadIngredients seeds it with the pizza's defaults only when
     * it already holds an empty list.
     */
    val defaultIngredients = MutableLiveData<MutableList<Ingredient>>()

    val pizza = MutableLiveData<Pizza>()
    var useDefaultIngredients: Boolean = false

    private var minIngredients: Int = DEFAULT_MINIMUM_INGREDIENTS

    init {
        // Replaces the constant as soon as the object is built, so the constant is only the
        // field's starting value.
        minIngredients = repository.getPizzaCount()
    }

    var price = 0

    var basePizza: Pizza? = null

    /**
     * Subtracted from price in updatePizzaPrice before crust prices are added back; that method
     * does not change it.
     */
    var crustPriceOffset: Int = 0

    var discounted: Boolean = false
    /**
     * Added once, not multiplied by quantity, and only while discounted is true.
     */
    var extraPrice: Int? = null

    var editable: Boolean = true

    var quantity: Int = 1

    /**
     * True when not editable or when discounted, so editable and not discounted is the only
     * writable case.
     */
    val isReadOnly get() = !(editable and !discounted)
    val isEditableAndDiscounted get() = editable and discounted

    var sauceIndex: Int = -1
    /**
     * Index in sauces of the pizza's selected sauce, matched by id: -1 when the list is loaded but
     * lacks it, defaultSauceIndex when the list or selection is missing.
     */
    val selectedSauceIndex: Int
        get() = pizza.value.takeIf { it?.selectedSauce != null }?.let {
            sauces.value?.let { sauceList ->
                sauceList.forEachIndexed { index, sauce ->
                    val currentSelectedSauce = pizza.value?.selectedSauce
                    if (pizza.value != null && currentSelectedSauce != null && sauce.id == currentSelectedSauce.id) {
                        // Returns from the getter itself, not only from the lambda.
                        return index
                    }
                }
                -1
            } ?: defaultSauceIndex
        } ?: defaultSauceIndex

    var ingredientIndex: Int = -1
    var crustIndex: Int = -1

    /**
     * Editable pizzas ignore halfSelection and report true only when discounted.
     */
    fun isRightHalf(halfSelection: String?): Boolean {
        if (!editable) {
            return (HalfSelection.RIGHT.value == halfSelection)
        } else {
            return isEditableAndDiscounted
        }
    }

    val selectedSize get() = pizza.value?.selectedSize ?: PizzaSize.MEDIUM

    /**
     * Does nothing while pizza holds no value; basePizza's selected crust is changed as a side
     * effect.
     */
    fun updatePizzaPrice(updatePizza: Pizza) {
        pizza.value?.let { currentPizza ->
            if (currentPizza.selectedCrust != null) {
                // Example: price 300, offset 50, updatePizza crust 120 and basePizza crust 100
                // give 250 + 220 = 470.
                val basePrice = price - crustPriceOffset
                val selectedCrust = currentPizza.selectedCrust

                updatePizza.setSelectedCrustByCrustAndSizeId(selectedCrust!!.crustAndSizeId)
                val alteredPrice = 0 + (updatePizza.selectedCrust?.price ?: 0) +
                        (basePizza?.run {
                            setSelectedCrustByCrustAndSizeId(selectedCrust.crustAndSizeId)
                            return@run this.selectedCrust?.price
                        } ?: 0)

                price = basePrice + alteredPrice
            } else {
                val basePrice = (price - crustPriceOffset)
                // Without a crust, the two default prices are added instead, each counting as 0
                // when null.
                val alteredPrice = (updatePizza.defaultPrice ?: 0) + (basePizza?.defaultPrice ?: 0)
                price = basePrice + alteredPrice
            }
        }
    }

    fun setIngredientAmount(ingredient: Ingredient, amount: Int) {
        val defaultIngredient = defaultIngredients.value?.find { it.id == ingredient.id }
        if (defaultIngredient != null) {
            defaultIngredient.amount = amount
        } else {
            // Added as a copy, so later changes to this list's entry do not reach the passed
            // ingredient; nothing is added if the list is null.
            defaultIngredients.value?.add(ingredient.copy(amount = amount))
        }
        // Needed because changing an element in place does not change the LiveData's value.
        LiveDataNotifier.notifyObservers(defaultIngredients)
        ingredients.value?.find { it.id == ingredient.id }?.amount = amount
        LiveDataNotifier.notifyObservers(ingredients)
    }

    /**
     * sortedWith is stable, so default ingredients come first and each group keeps the list's
     * order.
     */
    val addedIngredients get() = ingredients.value?.filter { it.amount > 0 }?.sortedWith(IngredientDefaultOrderComparator())
    val removedIngredients get() = ingredients.value?.filter { it.amount == 0 }?.sortedWith(IngredientDefaultComparator())

    fun getIngredientAmount(id: Int): Int {
        return defaultIngredients.value?.find { it.id == id }?.amount ?: 0
    }

    /**
     * Counts chosen amounts, with a default ingredient counting one less (never below 0); e.g. a
     * default at 2 and an extra at 3 make 4.
     */
    fun validateIngredientCount(alertMessage: String): Boolean {
        var count = 0
        defaultIngredients.value?.forEach { ingredient ->
            var amount = ingredient.amount
            if (ingredient.isDefault) {
                amount = Math.max(amount - 1, 0)
            }
            count += amount
        }
        // True, with alertMessage posted to errorMessage, once the count reaches minIngredients.
        val correctAmount = count >= minIngredients
        if (correctAmount) {
            errorMessage.postValue(alertMessage)
        }
        return correctAmount
    }

    fun selectSauce(index: Int) {
        sauces.value?.let {
            // Throws if index is outside sauces; the pizza is changed in place without setting the
            // pizza LiveData.
            pizza.value?.selectedSauce = it[index]
        }
    }

    /**
     * While pizza holds no value, sauces are not posted at all.
     */
    fun loadSauces() {
        sauceLoading.postValue(true)
        repository.getSauces(
            {
                with(pizza.value) {
                    this?.apply {
                        val availableSauceIds = selectedCrust?.availableSauceIds
                        if (!availableSauceIds.isNullOrEmpty()) {
                            // Only sauces whose id the crust lists are offered.
                            sauces.postValue(it?.filter { availableSauceIds.contains(it.id) })

                            // If current selectedSauce can't be found in available sauces, select crust default sauce
                            // (-2147483647 is an id no sauce has)
                            if (selectedSauce == null || availableSauceIds.contains(selectedSauce?.id ?: -2147483647).not()) {
                                // Can become null when no fetched sauce has the crust's default
                                // id.
                                this.selectedSauce =
                                    it?.find { sauce -> selectedCrust?.defaultSauceId == sauce.id }
                            }
                        } else {
                            // With no crust limits, every sauce is offered, and a missing
                            // selection falls back to the pizza's own default sauce.
                            sauces.postValue(it)

                            if (selectedSauce == null) {
                                it?.find { sauce ->
                                    sauce.id == defaultSauceId
                                }?.let { defaultSauce -> selectedSauce = defaultSauce }
                            }
                        }
                    }
                }
                sauceLoading.postValue(false)
            },
            {
                handleError(it)
                sauceLoading.postValue(false)
            }
        )
    }

    /**
     * Returns an empty list while pizza holds no value.
     */
    private fun filterIngredientsForPizza(ingredients: List<Ingredient>) = ingredients.filter {
        if (useDefaultIngredients) {
            pizza.value?.defaultIngredientIds?.contains(it.id) ?: false
        } else {
            pizza.value?.selectedCrust?.ingredientIds?.contains(it.id) ?: false
        }
    }

    fun loadIngredients() {
        ingredientLoading.postValue(true)
        repository.getIngredients({ result ->
            result?.let { ingredientResult ->

                with(pizza.value) {
                    // Seeds defaults only for an empty list; a null list goes to the other branch,
                    // where no amounts are copied.
                    if (defaultIngredients.value?.isEmpty() == true) {
                        defaultIngredients.postValue(
                            ingredientResult.filter {
                                this?.defaultIngredientIds?.contains(it.id) ?: false
                            }.toMutableList().apply {
                                this.forEach {
                                    it.setDefault()
                                    it.amount = 1
                                }
                            }
                        )

                        ingredients.postValue(
                            filterIngredientsForPizza(ingredientResult).toMutableList().apply {
                                this.forEach { ingredient ->
                                    if (this@with?.defaultIngredientIds?.contains(ingredient.id) ?: false) {
                                        ingredient.isDefault = true
                                        ingredient.amount = 1
                                    }
                                }
                            }
                        )
                    } else {
                        // Reloads keep the chosen amounts by copying them, by id, from
                        // defaultIngredients.
                        val ingredientsToAdd =
                            filterIngredientsForPizza(ingredientResult).toMutableList().apply {
                                this.forEach { ingredient ->
                                    ingredient.isDefault =
                                        this@with?.defaultIngredientIds?.contains(
                                            ingredient.id
                                        ) ?: false

                                    defaultIngredients.value?.firstOrNull {
                                        ingredient.id == it.id
                                    }?.let { defaultIngredient ->
                                        ingredient.amount = defaultIngredient.amount
                                    }
                                }
                            }
                        ingredients.postValue(ingredientsToAdd)
                    }

                    LiveDataNotifier.notifyObservers(ingredients)
                }
            }
            // Posted even when result is null, in which case nothing else is posted.
            ingredientLoading.postValue(false)
        }, {
            handleError(it)
            ingredientLoading.postValue(false)
        })
    }

    /**
     * Index of the pizza's default sauce: 0 when sauces is null, -1 when the list lacks it or
     * pizza holds no value.
     */
    val defaultSauceIndex: Int
        get() = sauces.value?.let {
            it.forEachIndexed { index, sauce ->
                if (pizza.value != null && sauce.id == pizza.value!!.defaultSauceId) {
                    return index
                }
            }
            return -1
        } ?: 0

    /**
     * Example: price 299, a default ingredient at amount 2 costing 40 and an extra at amount 1
     * costing 30 make 369; quantity 2 gives 738, plus extraPrice 50 when discounted, 788.
     */
    val totalPriceText: String
        get() {
            var totalIngredientPrice = 0

            defaultIngredients.value?.forEach {
                // A default ingredient is only charged for the amount above one
                if (it.isDefault) {
                    totalIngredientPrice +=
                        it.getIngredientPrice(selectedSize, editable) * Math.max(it.amount - 1, 0)
                } else {
                    totalIngredientPrice += it.getIngredientPrice(selectedSize, editable) * it.amount
                }
            }

            return if (discounted) {
                "฿ ${(price + totalIngredientPrice) * quantity + (extraPrice ?: 0)}" // final price
            } else {
                "฿ ${(price + totalIngredientPrice) * quantity}" // final price
            }
        }

    /**
     * Comparator that sorts ingredients by default value
     */
    private class IngredientDefaultComparator : Comparator<Ingredient> {
        override fun compare(a: Ingredient, b: Ingredient): Int {
            // false orders before true, so swapping a and b puts default ingredients first.
            return (b.isDefault).compareTo(a.isDefault)
        }
    }

    /**
     * Comparator that sorts ingredients by default value
     */
    private class IngredientDefaultOrderComparator : Comparator<Ingredient> {
        override fun compare(a: Ingredient, b: Ingredient): Int {
            // Same ordering as IngredientDefaultComparator.
            return (b.isDefault).compareTo(a.isDefault)
        }
    }

    companion object {
        /**
         * Overwritten in init by the repository's count.
         */
        const val DEFAULT_MINIMUM_INGREDIENTS = 7
    }
}
