/*
 * Holds the pizza list for one category and answers the adapter's per-row queries.
 * loadPizzaIfReady waits until both categoryIdLiveData and messageLiveData have values. The
 * repository callback then stamps each pizza with the category, publishes the list and derives
 * halfPizzas from the eligible ones. Each row accessor takes a PanType: FULL_PAN reads the full
 * list and HALF_N_HALF reads halfPizzas, so one position can mean different pizzas per style.
 * Before loading, or for an out-of-range position, accessors fall back to null, empty text, zero
 * or false, except availability, which falls back to true.
 */
package com.lanlenia.android.pizza.pizzalist

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.lanlenia.android.common.entity.availablestores.isDeliveryAvailable
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.delivery.entity.Location
import app.livedata.SingleLiveEvent
import constants.PanType
import constants.PizzaSize
import auth.CheckIsSignedInUseCase

class PizzaListViewModel(
    private val repository: PizzaListDataSource,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val firebaseEventTracker: EcommerceAnalytics
) : BaseViewModel() {

    /**
     * The adapter invokes this with the row position and style when a row or its button is tapped.
     */
    var onPizzaSelected: ((position: Int, style: PanType) -> Unit)? = null
    var halfPizzas: List<Pizza>? = null

    val pizzasLiveData = SingleLiveEvent<List<Pizza>>()
    val locationLiveData = MutableLiveData<Location>()
    val categoryIdLiveData = MutableLiveData<Int>()
    val messageLiveData = MutableLiveData<String>()
    val cartItemCount get() = repository.cartItemCount
    val cartItemList get() = repository.cartItemList
    val selectedCategory get() = repository.pizzaCategoryId

    private fun loadPizzas(categoryId: Int, message: String) {
        // Items are stamped with categoryIdLiveData's value at callback time, not with the
        // categoryId argument; failures go to handleError.
        repository.fetchPizzas(true, categoryId, message, { items ->
            items?.forEach { item ->
                item.categoryId = categoryIdLiveData.value
            }
            pizzasLiveData.value = items.orEmpty()
            // If items is null, the published list is empty but halfPizzas becomes null. Both give
            // a count of zero.
            halfPizzas = items?.filter { it.isHalfnHalfEligable == true }
            loading.value = false
        }, ::handleError)
    }

    /**
     * Only when a location, the pizza and its storeConditions all exist does the store id decide.
     * So with no location yet, every row reads as available.
     */
    fun isPizzaAvailable(style: PanType, position: Int) = when (style) {
        PanType.FULL_PAN -> {
            locationLiveData.value?.let { locations ->
                pizzasLiveData.value?.getOrNull(position)?.storeConditions?.let { storeCondition ->
                    storeCondition.isDeliveryAvailable(
                        locations.storeId
                    )
                }
            } ?: true
        }
        PanType.HALF_N_HALF -> {
            locationLiveData.value?.let { locations ->
                halfPizzas?.getOrNull(position)?.storeConditions?.let { storeCondition ->
                    storeCondition.isDeliveryAvailable(
                        locations.storeId
                    )
                }
            } ?: true
        }
    }

    /**
     * True only when a crust matches both defaultCrustId and the medium size and is marked New
     * Yorker. A missing pizza, crust list, default id or match gives false.
     */
    fun isNewYorkerCrust(style: PanType, position: Int) = when (style) {
        PanType.FULL_PAN -> {
            pizzasLiveData.value?.getOrNull(position)?.let {
                val crusts = it.crusts
                val defaultCrustId = it.defaultCrustId
                crusts?.firstOrNull { crust ->

                    defaultCrustId != null && crust.crustAndSizeId == defaultCrustId && crust.size == PizzaSize.MEDIUM.value

                }?.isNewYorker
                    ?: false
            }
        }
        PanType.HALF_N_HALF -> {
            halfPizzas?.getOrNull(position)?.let {
                val crusts = it.crusts
                val defaultCrustId = it.defaultCrustId

                crusts?.firstOrNull { crust ->
                    defaultCrustId != null && crust.crustAndSizeId == defaultCrustId && crust.size == PizzaSize.MEDIUM.value
                }?.isNewYorker
                    ?: false
            }
        }
    } ?: false

    /**
     * Before any load, an empty list is reported.
     */
    fun trackPizzaList(style: PanType) {
        val pizzaList = when (style) {
            PanType.FULL_PAN -> {
                pizzasLiveData.value.orEmpty()
            }
            PanType.HALF_N_HALF -> {
                halfPizzas.orEmpty()
            }
        }
        firebaseEventTracker.trackViewToppingList(pizzaList)
    }

    fun getImageUrl(style: PanType, position: Int) = when (style) {
        PanType.FULL_PAN -> {
            pizzasLiveData.value?.getOrNull(position)?.imageUrl
        }
        PanType.HALF_N_HALF -> {
            halfPizzas?.getOrNull(position)?.imageUrl
        }
    }.orEmpty()

    /**
     * Setting only one of the two values does nothing, so callers can call this after each value
     * arrives.
     */
    fun loadPizzaIfReady() {
        val categoryId = categoryIdLiveData.value
        val message = messageLiveData.value
        if (categoryId != null && message != null) {
            loading.value = true
            loadPizzas(categoryId, message)
        }
    }

    /**
     * The default price as text, or empty when missing, in which case the adapter shows only its
     * prefix.
     */
    fun getPrice(style: PanType, position: Int) = when (style) {
        PanType.FULL_PAN -> pizzasLiveData.value?.getOrNull(position)?.defaultPrice
        PanType.HALF_N_HALF -> halfPizzas?.getOrNull(position)?.defaultPrice
    }?.toString().orEmpty()

    fun getName(style: PanType, position: Int) = when (style) {
        PanType.FULL_PAN -> pizzasLiveData.value?.getOrNull(position)?.name
        PanType.HALF_N_HALF -> halfPizzas?.getOrNull(position)?.name
    }.orEmpty()

    fun getPizza(style: PanType, position: Int) = when (style) {
        PanType.FULL_PAN -> pizzasLiveData.value?.getOrNull(position)
        PanType.HALF_N_HALF -> halfPizzas?.getOrNull(position)
    }

    /**
     * Zero before loading, so the adapter starts with no rows.
     */
    fun getCount(style: PanType) = when (style) {
        PanType.FULL_PAN -> pizzasLiveData.value?.size ?: 0
        PanType.HALF_N_HALF -> halfPizzas?.size ?: 0
    }

    fun hasPendingRequest(): Boolean {
        return repository.isBogoApplied
    }

    fun isSignedIn() = checkIsSignedInUseCase.execute()

    fun hasHalfNHalfEligiblePizza(): Boolean {
        // While repository.isBogoApplied is true, the answer is false. Otherwise it scans the full
        // list with the same test used to build halfPizzas.
        if (hasPendingRequest().not()) {
            val isHnhEligiblePizza = pizzasLiveData.value?.firstOrNull {
                it.isHalfnHalfEligable == true
            }
            return isHnhEligiblePizza != null
        }
        return false
    }
}
