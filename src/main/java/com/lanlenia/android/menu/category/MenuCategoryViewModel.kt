/*
 * Menu category screen state: it loads the category list into LiveData, and it answers sign-in and
 * cart-size questions by delegating to injected use cases. Categories flow from the use case
 * through the operator chain in getCategories into mutableCategories. The read-only categories
 * field exposes them to observers.
 */
package com.lanlenia.android.menu.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.cart.usecase.CartItemCountUseCase
import category.CategoryListUseCase
import com.lanlenia.android.common.entity.Category
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import auth.CheckIsSignedInUseCase

class MenuCategoryViewModel(
    private val getCategoriesUseCase: CategoryListUseCase,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val getCartItemSizeUseCase: CartItemCountUseCase,
    private val dispatchersProvider: FlowProvider,
) : BaseViewModel() {

    private val mutableCategories: MutableLiveData<List<Category>> = MutableLiveData()
    val categories: LiveData<List<Category>> = mutableCategories

    /**
     * Recomputed through the use case on every read, never cached.
     */
    val cartItemSize: Int
        get() = getCartItemSizeUseCase.getCartItemCount()

    fun isSignedIn(): Boolean = checkIsSignedInUseCase.invoke()

    /**
     * Each call starts a new collection in viewModelScope. flowOn moves only the upstream use-case
     * flow to the provided dispatcher. onStart posts loading true before collecting, and
     * onCompletion posts false after success or failure. catch passes the error response to
     * handleError, or null when the error is not an ApiErrorException. Because catch sits above
     * onEach, it sees only upstream failures.
     */
    fun getCategories() {
        getCategoriesUseCase.getCategories()
            .flowOn(dispatchersProvider.flow)
            .onStart { loading.postValue(true) }
            .onCompletion { loading.postValue(false) }
            .catch { e -> handleError((e as? ApiErrorException)?.response) }
            .onEach { categories -> mutableCategories.postValue(categories) }
            .launchIn(viewModelScope)
    }

}
