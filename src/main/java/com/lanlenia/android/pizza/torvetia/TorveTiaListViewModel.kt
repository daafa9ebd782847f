/*
 * Supplies the pizza filter list to the screen as LiveData and toggles the shared loading flag
 * while the filters are fetched. Cart contents, cart count and the stored category id come from
 * the repository. The two log and track methods pass events on to the two analytics trackers.
 */
package com.lanlenia.android.pizza.torvetia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.filter.TorveTiaUseCase
import torvetia.TorveTiaListRepository
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.pizza.TorveTia
import com.lanlenia.android.common.thirdparty.AppEventsTracker
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.delivery.entity.Location
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class TorveTiaListViewModel @Inject constructor(
    private val repository: TorveTiaListRepository,
    private val getPizzaFiltersUseCase: TorveTiaUseCase,
    private val facebookEventsLogger: AppEventsTracker,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {
    val pizzaFilters = MutableLiveData<List<TorveTia>>()
    /**
     * Held locally and used by categoryIdOrDefault only when the repository returns null.
     */
    val categoryId = MutableLiveData<Int>()
    private val selectedLocation = MutableLiveData<Location>()

    /**
     * A null argument counts as false. Each emission replaces pizzaFilters and clears loading. A
     * failure passes its response to handleError, or null when the exception is not an
     * ApiErrorException.
     */
    fun getAllPromotions(pizzaSlideExtra: Boolean?) {
        // flowOn moves only the upstream fetch to the provider's dispatcher; onStart, catch and
        // onEach run in viewModelScope, which also cancels collection when the view model is
        // cleared.
        getPizzaFiltersUseCase.fetchFilters(pizzaSlideExtra ?: false)
            .flowOn(dispatchersProvider.flow)
            .onStart { loading.value = true }
            .catch { handleError((it as? ApiErrorException)?.response) }
            .onEach {
                this.pizzaFilters.value = it
                loading.value = false
            }
            .launchIn(viewModelScope)
    }

    fun getCartItemList(): MutableLiveData<ArrayList<Item>> {
        return repository.getCartItemList()
    }

    fun getCartItemCount(): Int {
        return repository.getCartItemCount()
    }

    // Falls back to the locally held value when the repository has none
    val categoryIdOrDefault: Int?
        get() = repository.getCategoryId() ?: categoryId.value

    fun logCategoryViewed(category: Category) {
        facebookEventsLogger.logCategoryView(category)
    }

    /**
     * Forwards the whole filter list to the ecommerce tracker as one event.
     */
    fun trackPizzaFiltersSelected(pizzaFilters: List<TorveTia>) {
        firebaseEventTracker.trackViewPizzaFilters(pizzaFilters)
    }
}
