/*
 * Supplies the topping list screen with items for one of three modes chosen by toppingType, and
 * answers per-row questions for image, price and name. The caller sets the id, size and mode
 * fields first and then calls loadItems. loadItems sets loading, asks the repository for the
 * matching list and publishes it. The list goes to pizzasLiveData for PIZZA and PROMOTION_SET, or
 * to pizzaHnHsLiveData for PIZZA_HNH. The row accessors read whichever list matches the current
 * mode, so toppingType has to stay the same between loading and binding.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import com.lanlenia.android.common.entity.pizza.Crust
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import constants.PanType
import constants.PizzaSize
import constants.ToppingType
import repository.PizzaRepository

class PizzaToppingViewModel (
    private val repository: PizzaRepository,
    private val firebaseEventTracker: EcommerceAnalytics
): BaseViewModel() {

    var halfAndHalfOnly = false
    val pizzasLiveData = SingleLiveEvent<List<Pizza>>()
    val pizzaHnHsLiveData = MutableLiveData<List<PizzaHnH>>()
    val pizzaPairLiveData = MutableLiveData<Pair<Pizza, PanType>>()
    var swapPizzaId: Int? = null
    var pizzaId: Int? = null
    var pizzaHnHId: Int? = null
    var crustAndSizeId: Int? = null
    var toppingType = ToppingType.PIZZA
    var size: PizzaSize = PizzaSize.MEDIUM
    var newYorkPizza = false

    /**
     * Reports 0 while the list for the current mode is still null.
     */
    val itemCount: Int
        get() = when (toppingType) {
            ToppingType.PIZZA -> pizzasLiveData.value?.size ?: 0
            ToppingType.PROMOTION_SET -> pizzasLiveData.value?.size ?: 0
            ToppingType.PIZZA_HNH -> pizzaHnHsLiveData.value?.size ?: 0
        }

    /**
     * The query is used only in PIZZA_HNH mode, where null becomes an empty string. If the id a
     * mode needs is null, no request is made and loading stays true.
     */
    fun loadItems(query: String?) {
        loading.value = true
        when (toppingType) {
            ToppingType.PIZZA -> fetchPizzas()
            ToppingType.PROMOTION_SET -> swapPizzas()
            ToppingType.PIZZA_HNH -> fetchPizzaHnHs(query ?: "")
        }
    }

    private fun fetchPizzaHnHs(query: String) {
        pizzaHnHId?.let { id ->
            repository.getHalfAndHalfOptions(id, query, {
                // First keeps only entries whose right pizza has a crust of the selected size,
                // then keeps those with a crust matching crustAndSizeId. A null response is
                // published as null.
                val finalList = it?.let { list -> filterByCrustId(filterBySize(list, size), crustAndSizeId) }
                pizzaHnHsLiveData.value = finalList
                loading.value = false
            }, ::handleError)
        }
    }

    private fun fetchPizzas() {
        pizzaId?.let { id ->
            repository.getPizzasByCategory(
                id, {
                    if (halfAndHalfOnly)
                        // A pizza whose eligibility is null counts as eligible and is kept.
                        pizzasLiveData.value = it?.filter { pizza -> pizza.isHalfnHalfEligable ?: true }
                    else
                        pizzasLiveData.value = it

                    loading.value = false
                }, ::handleError
            )
        }
    }

    /**
     * Prefers the crust-specific topping image matching crustAndSizeId, then the pizza's own
     * image, then an empty string. In PIZZA_HNH mode the right pizza of the pair is used. An
     * out-of-range position throws from get.
     */
    fun getImageUrl(position: Int): String {
        val pizzaTopping = pizzasLiveData.value
        val pizzaHnHTopping = pizzaHnHsLiveData.value
        return when (toppingType) {
            ToppingType.PIZZA, ToppingType.PROMOTION_SET -> {
                val topping = pizzaTopping?.get(position)
                crustToppingUrl(topping?.crusts) ?: topping?.imageUrl ?: ""
            }
            ToppingType.PIZZA_HNH -> {
                val topping = pizzaHnHTopping?.get(position)?.rightPizza
                crustToppingUrl(topping?.crusts) ?: topping?.imageUrl ?: ""
            }
        }
    }

    /**
     * Returns null when no crust in the list matches, which lets getImageUrl fall back to the
     * pizza image.
     */
    private fun crustToppingUrl(crusts: List<Crust>?): String? =
        crusts?.firstOrNull { crust -> crust.crustAndSizeId == crustAndSizeId }?.toppingImageUrl

    fun getPriceText(position: Int): String {
        return when (toppingType) {
            ToppingType.PIZZA -> pizzasLiveData.value?.get(position)?.defaultPrice?.toString() ?: ""
            // Shown as a surcharge, so a price of 2.5 becomes "+2.5".
            ToppingType.PROMOTION_SET -> {
                "+"  + pizzasLiveData.value?.get(position)?.price
            }
            ToppingType.PIZZA_HNH -> pizzaHnHsLiveData.value?.get(position)?.rightPizza?.defaultPrice?.toString() ?: ""
        }
    }

    fun getItemName(position: Int): String {
        return when (toppingType) {
            ToppingType.PIZZA, ToppingType.PROMOTION_SET ->
                pizzasLiveData.value?.get(position)?.name ?: ""
            ToppingType.PIZZA_HNH ->
                pizzaHnHsLiveData.value?.get(position)?.rightPizza?.name ?:""
        }
    }

    /**
     * Runs the block only when both values are non-null; otherwise it returns null without calling
     * it.
     */
    private fun <T1 : Any, T2 : Any, R : Any> letIfBothNotNull(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? =
        p1?.let { p2?.let { block(p1, p2) } }

    /**
     * An entry whose right pizza has a null crust list is dropped, because the comparison is
     * against true.
     */
    private fun filterByCrustId(pizzaHnHList: List<PizzaHnH>, crustId: Int?) =
        pizzaHnHList.filter { it.rightPizza.crusts?.any { crust -> crust.crustAndSizeId == crustId } == true }

    private fun filterBySize(pizzaHnHList: List<PizzaHnH>, pizzaSize: PizzaSize) =
            pizzaHnHList.filter { it.rightPizza.crusts?.any { crust -> crust.size == pizzaSize.value } == true }


    private fun swapPizzas() {
        // Needs both swapPizzaId and pizzaHnHId. The pizzaList of the swap result fills
        // pizzasLiveData, so the PROMOTION_SET rows read the same list as PIZZA rows.
        letIfBothNotNull(swapPizzaId, pizzaHnHId) { swapId, pizzaHnHId ->
            repository.swapPizza(swapId, pizzaHnHId, {
                pizzasLiveData.value = it?.pizzaList
                loading.value = false
            },::handleError)
        }

    }

    /**
     * Only forwards the items to analytics tracking. Nothing is stored here.
     */
    fun saveToppings(items: List<Pizza>) {
        firebaseEventTracker.trackViewToppingList(items)
    }


}
