/*
 * Declares what the pizza list needs from its data layer: the pizza category id, the BOGO flag, a
 * callback-based pizza fetch, and the cart's item count and live item list.
 */
package com.lanlenia.android.pizza.pizzalist

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.models.ErrorResponse

interface PizzaListDataSource {

    val pizzaCategoryId: Int?

    val isBogoApplied: Boolean

    fun fetchPizzas(
        isParallel: Boolean,
        categoryId: Int,
        filterId: String,
        successHandler: (pizzas: List<Pizza>?) -> Unit,
        failureHandler: (errorResponse: ErrorResponse) -> Unit
    )

    val cartItemCount: Int

    val cartItemList: MutableLiveData<ArrayList<Item>>
}
