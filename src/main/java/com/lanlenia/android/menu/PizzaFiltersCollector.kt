/*
 * Flow collector that posts each emitted TorveTia list to the pizza-of-the-month filters LiveData
 * or the regular pizza filters LiveData, chosen by the constructor flag.
 */
package com.lanlenia.android.menu

import com.lanlenia.android.common.entity.pizza.TorveTia

internal class PizzaFiltersCollector(
    private val pizzaOfTheMonth: Boolean,
    private val model: MenuViewModel,
) : suspend (List<TorveTia>) -> Unit {
    override suspend fun invoke(value: List<TorveTia>) {
        if (pizzaOfTheMonth) {
            model.getPizzaOfTheMonthFilters().postValue(value)
        } else {
            model.getPizzaFilters().postValue(value)
        }
    }
}
