/*
 * Loads promotion filters for the torvetia list screen and exposes cart data and analytics
 * tracking to it. getAllPromotions runs the filter use case, switches the inherited loading flag
 * on and off, and publishes each emitted list through a SingleLiveEvent. Failures go to
 * handleError. Cart count and item list are read straight from the repository, while the other
 * LiveData getters return the held instances so the screen can observe and set them.
 */
package com.lanlenia.android.bogo.calnorix.torvetia

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.TorveTia
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.delivery.entity.Location
import app.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.adapter.FlowProvider
import api.error.ApiErrorException
import app.filter.TorveTiaUseCase
import app.livedata.SingleLiveEvent

class BogoTorveTiaListViewModel @ViewModelInject constructor(
    private val repository: CartItemSource,
    private val getPizzaFiltersUseCase: TorveTiaUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {
    /**
     * SingleLiveEvent delivers each filter list as a one-off event rather than replaying it to
     * every new observer.
     */
    private val pizzaFilters = SingleLiveEvent<List<TorveTia>>()
    private val cartCount = MutableLiveData<Int>()
    private val selectedPizza = MutableLiveData<Pizza>()
    private val selectedLocation = MutableLiveData<Location>()

    /**
     * A null flag is treated as false.
     */
    fun getAllPromotions(isFilterMerchantEnabled: Boolean?) {
        // flowOn moves only the upstream fetch onto dispatchersProvider.flow; onStart, catch and
        // onEach run in viewModelScope's main dispatcher, where LiveData.value may be assigned.
        getPizzaFiltersUseCase
            .fetchFilters(isFilterMerchantEnabled ?: false)
            .flowOn(dispatchersProvider.flow)
            .onStart {
                loading.value = true
            }
            .catch { exception ->
                handleError((exception as? ApiErrorException)?.response)
            }
            .onEach {
                // Each emission replaces the whole list and then clears loading.
                pizzaFilters.value = it
                loading.value = false
            }
            .launchIn(viewModelScope)
    }

    fun getCartItemCount(): Int {
        return repository.getCartItemCount()
    }

    /**
     * The repository's LiveData is returned as-is, so the screen observes the repository's list
     * directly.
     */
    fun getCartItemList(): MutableLiveData<ArrayList<Item>> {
        return repository.getCartItemList()
    }

    fun getCartCountLiveData(): MutableLiveData<Int> {
        return cartCount
    }

    fun getSelectedPizzaLiveData(): MutableLiveData<Pizza> {
        return selectedPizza
    }

    fun getPizzaFiltersLiveData(): SingleLiveEvent<List<TorveTia>> {
        return pizzaFilters
    }

    fun trackFilters(torveTia: List<TorveTia>) {
        firebaseEventTracker.trackViewPizzaFilters(torveTia)
    }
}
