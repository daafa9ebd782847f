/*
 * Holds the state for a screen that lists pizzas to pick from. readArguments fills the selected
 * pizza, the change-mode flag and a pizza id from a Bundle. loadPizzas then fetches a list from
 * the repository, publishes it through pizzaList and reports it to analytics. Position-based
 * getters let the list adapter read each row's name, price and image. readArguments has to run
 * before loadPizzas and titleResId, because the fetch branch, the filter and the title all depend
 * on what it stores.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.minor.pizzacompany.R
import com.lanlenia.android.bogo.calnorix.CalnoRixRepository
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import constants.BogoArgumentKeys
import constants.Params
import constants.PizzaSize

class BogoPizzaToppingViewModel(
    private val repository: CalnoRixRepository,
    private val firebaseEventTracker: EcommerceAnalytics
) : BaseViewModel() {

    var selectedPizza: Pizza? = null
        private set
    /**
     * Drives the adapter, which reads it by position through the getters below.
     */
    val pizzaList = MutableLiveData<List<Pizza>>()
    private var pizzaId: String? = null
    val titleResId: Int
        get() = if (isChangeMode) R.string.bogo_title_change_topping
        else R.string.bogo_title_second_topping

    var isChangeMode: Boolean = false
        private set

    /**
     * Returns 0 until a fetch has delivered a list, so an empty adapter shows no rows.
     */
    val pizzaCount: Int
        get() = pizzaList.value?.count() ?: 0

    fun loadPizzas() {
        loading.value = true
        // A selected pizza flagged as New Yorker loads the unfiltered list. Otherwise the list is
        // filtered by pizzaId, and an empty string is passed when no id was supplied.
        if(selectedPizza?.isNewYorker == true){
            repository.fetchPizzas({ pizzas ->
                pizzaList.value = pizzas
                trackPizzas(pizzas)
            }, this::handleError)
        }else{
            repository.fetchPizzasByFilter(pizzaId ?: "", { pizzas ->
                pizzaList.value = pizzas
                trackPizzas(pizzas)
            }, this::handleError)
        }
    }

    fun selectDefaultCrust(pizza: Pizza) {
        // Sets the first crust whose size equals the medium value, mutating the given pizza. It is
        // left null when crusts is null or no crust matches.
        pizza.selectedCrust = pizza.crusts?.filter { it.size == PizzaSize.MEDIUM.value }?.elementAtOrNull(0)
    }

    fun readArguments(arguments: Bundle) {
        selectedPizza = arguments.getParcelable(BogoArgumentKeys.pizzaKey)
        isChangeMode = arguments.getBoolean(BogoArgumentKeys.changeModeKey, false)
        pizzaId = arguments.getString(Params.pizzaIdKey)
    }

    /**
     * A null list is not reported.
     */
    private fun trackPizzas(pizzas: List<Pizza>?) {
        pizzas?.also {
            firebaseEventTracker.trackViewToppingList(it)
        }
    }

    /**
     * An out-of-range position or a missing list yields an empty string, so binding a row never
     * throws here.
     */
    fun getImageUrl(position: Int) = pizzaList.value?.elementAtOrNull(position)?.imageUrl ?: ""

    fun getPriceText(position: Int) = pizzaList.value?.elementAtOrNull(position)?.defaultPrice?.toString() ?: ""

    fun getPizzaName(position: Int) = pizzaList.value?.elementAtOrNull(position)?.name ?: ""
}
