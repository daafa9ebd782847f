/*
 * Error handler paired with PizzaFiltersCollector: it posts null to the LiveData the same flag
 * selects, then calls handleError with the API response, or with null for throwables that are not
 * ApiErrorException.
 */
package com.lanlenia.android.menu

import api.error.ApiErrorException
import com.lanlenia.android.common.entity.pizza.TorveTia
import kotlinx.coroutines.flow.FlowCollector

internal class PizzaFiltersErrorHandler(
    private val pizzaOfTheMonth: Boolean,
    private val model: MenuViewModel,
) : suspend (FlowCollector<List<TorveTia>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<TorveTia>>, e: Throwable) {
        if (pizzaOfTheMonth) {
            model.getPizzaOfTheMonthFilters().postValue(null)
        } else {
            model.getPizzaFilters().postValue(null)
        }
        model.handleError((e as? ApiErrorException)?.response)
    }
}
