/*
 * Holds the BOGO set being edited and answers per-index queries from the adapter, where 0 is the
 * first pizza and 1 the second. setBogoPizza must be called first. Until then the getters return
 * "", 0, false or a quantity of 1, and the pizza and quantity setters leave the set unchanged. The
 * setters change the held set in place without reassigning bogoPizzaLiveData. Quantity changes are
 * mirrored into quantityLiveData for observers.
 */
package com.lanlenia.android.bogo.precart

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.textutil.formatNumber
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza

class BogoPreCartViewModel(private val repository: BogoPreCartRepository) : BaseViewModel() {

    private val bogoPizzaLiveData = MutableLiveData<BogoPizza>()
    private val quantityLiveData = MutableLiveData<Int>()

    init {
        quantityLiveData.value = 1
    }

    /**
     * Each description getter reads the config again from the repository; a missing config gives
     * "".
     */
    fun getBogoDescriptionDate(): String = repository.getPizzaConfig()?.bogoDescriptionDate ?: ""

    fun getBogoDescriptionHeader(): String = repository.getPizzaConfig()?.bogoDescriptionHeader ?: ""

    fun getBogoDescriptionImageUrl(): String =
        repository.getPizzaConfig()?.bogoDescriptionImageUrl ?: ""

    fun getBogoDescriptionTitle(): String = repository.getPizzaConfig()?.bogoDescriptionTitle ?: ""

    /**
     * Formats the whole set's price, or 0 when there is no set, after the baht sign.
     */
    fun getFormattedPrice(): String = "฿ ${(bogoPizzaLiveData.value?.price ?: 0).formatNumber()}"

    // Position 1 is the second pizza; any other position falls back to the first one.
    fun getPizza(position: Int): Pizza? {
        return when (position) {
            0 -> bogoPizzaLiveData.value?.firstPizza
            1 -> bogoPizzaLiveData.value?.secondPizza
            else -> bogoPizzaLiveData.value?.firstPizza
        }
    }

    fun getName(position: Int): String = getPizza(position)?.name ?: ""

    fun getImageUrl(position: Int): String = getPizza(position)?.imageUrl ?: ""

    fun getDescription(position: Int): String =
        getPizza(position)?.getPizzaDescription()?.toString() ?: ""

    fun getIngredientsPrice(position: Int): Int = with(bogoPizzaLiveData.value) {
        when (position) {
            0 -> this?.getFirstPizzaIngredientsPrice() ?: 0
            1 -> this?.getSecondPizzaIngredientsPrice() ?: 0
            else -> this?.getFirstPizzaIngredientsPrice() ?: 0
        }
    }

    fun getTotalPrice(position: Int): Int = with(bogoPizzaLiveData.value) {
        when (position) {
            0 -> this?.getFirstPizzaTotalPrice() ?: 0
            1 -> this?.getSecondPizzaTotalPrice() ?: 0
            else -> this?.getFirstPizzaTotalPrice() ?: 0
        }
    }

    /**
     * Falls back to 1 when there is no set, matching the initial value of quantityLiveData.
     */
    fun getQuantity(): Int = bogoPizzaLiveData.value?.getQuantityOfSet() ?: 1

    fun getQuantityLiveData() = quantityLiveData

    fun setBogoPizza(bogoPizza: BogoPizza) {
        bogoPizzaLiveData.value = bogoPizza
    }

    fun setFirstPizza(pizza: Pizza?) {
        bogoPizzaLiveData.value?.firstPizza = pizza
    }

    fun setSecondPizza(pizza: Pizza?) {
        bogoPizzaLiveData.value?.secondPizza = pizza
    }

    /**
     * The set is updated before the LiveData, so an observer that calls getQuantity during the
     * notification already sees the new value.
     */
    fun setQuantity(quantity: Int) {
        bogoPizzaLiveData.value?.setQuantityOfSet(quantity)
        quantityLiveData.value = quantity
    }

    /**
     * Ties go to the first pizza. With equal base prices such as 350 and 350, index 0 gives true
     * and index 1 gives false, so exactly one pizza counts as lower.
     */
    fun isPriceLower(position: Int): Boolean {
        val bogoPizza = bogoPizzaLiveData.value ?: return false
        return when (position) {
            0 -> bogoPizza.getFirstPizzaBasePrice() <= bogoPizza.getSecondPizzaBasePrice()
            1 -> bogoPizza.getFirstPizzaBasePrice() > bogoPizza.getSecondPizzaBasePrice()
            else -> bogoPizza.getFirstPizzaBasePrice() <= bogoPizza.getSecondPizzaBasePrice()
        }
    }

    /**
     * Asks the held set to compute its set price again after the pizzas or quantity change; it
     * does nothing without a set.
     */
    fun recalculatePrice() {
        bogoPizzaLiveData.value?.calculateSetPrice()
    }

    /**
     * Does nothing until a set has been given to setBogoPizza.
     */
    fun addToCart() {
        bogoPizzaLiveData.value?.let { repository.addToCart(it) }
    }
}
