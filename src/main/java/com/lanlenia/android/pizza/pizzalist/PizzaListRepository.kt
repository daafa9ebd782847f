/*
 * Provides pizza list data through PizzaApi, preference storage, Gson and the cart. Category and
 * pizza lists are kept in preferences as JSON strings and decoded with Gson TypeTokens on each
 * read. fetchPizzas returns the stored pizza list on a non-parallel call that finds one. Otherwise
 * it calls the API, stores the response and then passes it on. Cart count and items come straight
 * from Cart.
 */
package com.lanlenia.android.pizza.pizzalist

import androidx.lifecycle.MutableLiveData
import api.PizzaApi
import app.extensions.ApiCallExecutor
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.models.ErrorResponse
import io.AppKeys
import constants.CategoryKeys.CategoryTypeNames
import io.AppKeys.PreferenceKeys

class PizzaListRepository(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson,
    private val cart: Cart
) : PizzaListDataSource {

    /**
     * Decoded from preferences again on every access, with nothing held in memory; it is null when
     * no category list is stored.
     */
    private val cachedCategories: List<Category>?
        get() {
            val categoryListString = preferenceStorage.getString2(AppKeys.categoryListKey)
            return categoryListString?.let {
                gson.fromJson(categoryListString, object : TypeToken<List<Category>>() {}.type)
            }
        }

    /**
     * The id of the first category whose type matches the pizza type name, or null if there is
     * none.
     */
    override val pizzaCategoryId: Int?
        get() = cachedCategories?.find { it.type == CategoryTypeNames.pizza }?.id

    override val isBogoApplied: Boolean
        get() = preferenceStorage.getPizzaConfig()?.isApplyBogo ?: false

    override fun fetchPizzas(
        isParallel: Boolean,
        categoryId: Int,
        filterId: String,
        successHandler: (pizzas: List<Pizza>?) -> Unit,
        failureHandler: (errorResponse: ErrorResponse) -> Unit
    ) {
        // Serve the cached list unless a fresh fetch is requested
        if (isParallel.not()) {
            // The stored list is not tied to categoryId or filterId, so any stored list is
            // returned whatever ids are passed.
            preferenceStorage.getString2(PreferenceKeys.pizzaListKey)?.let {
                val cachedResponse = gson.fromJson<List<Pizza>>(it,object : TypeToken<List<Pizza>>() {}.type)

                successHandler(cachedResponse)
                return
            }
        }

        ApiCallExecutor.execute(api.getPizzasByFilter(categoryId, filterId),
            {
                // The response is stored before the success handler runs, so the next non-parallel
                // call can be served from preferences.
                preferenceStorage.setPersistenceObject(PreferenceKeys.pizzaListKey, it)

                successHandler(it)
            },
            failureHandler
        )
    }

    override val cartItemCount: Int
        get() = cart.cartItemCount

    override val cartItemList: MutableLiveData<ArrayList<Item>>
        get() = cart.cartItemList
}
