package com.lanlenia.android.common.entity.pizza

import kotlin.math.max
import constants.PizzaSize

interface BasePizza {

    /**
     * Function to calculate the sum price of the selected ingredients of a pizza.
     * A default ingredient is only charged for the amount beyond the first one.
     *
     * @param ingredientList list ingredient of pizza
     * @param pizzaSize size of pizza
     * @param isWholePizza is it calculated for whole pizza or not
     * @return sum price ingredient of pizza
     */
    fun getSumPizzaIngredientPrice(
        ingredientList: List<Ingredient>,
        pizzaSize: PizzaSize,
        isWholePizza: Boolean
    ): Int {
        var price = 0
        // Whole pizzas use the per-size full price columns; otherwise the half price columns are
        // used. The default-ingredient rule is the same in every branch.
        if (isWholePizza) when (pizzaSize) {
            PizzaSize.SMALL -> ingredientList.forEach { ingredient ->
                price += when {
                    // max stops a default ingredient with amount 0 from going negative. Amount 1
                    // costs nothing, and amount 3 with smallPrice 20 costs 2 × 20 = 40.
                    ingredient.isDefault -> ingredient.smallPrice * max(
                        ingredient.amount - 1,
                        0
                    )
                    else -> ingredient.smallPrice * ingredient.amount
                }
            }
            PizzaSize.MEDIUM -> ingredientList.forEach { ingredient ->
                price += when {
                    ingredient.isDefault -> ingredient.mediumPrice * max(
                        ingredient.amount - 1,
                        0
                    )
                    else -> ingredient.mediumPrice * ingredient.amount
                }
            }
            PizzaSize.LARGE -> ingredientList.forEach { ingredient ->
                price += when {
                    ingredient.isDefault -> ingredient.largePrice * max(
                        ingredient.amount - 1,
                        0
                    )
                    else -> ingredient.largePrice * ingredient.amount
                }
            }
        }
        else when (pizzaSize) {
            PizzaSize.SMALL -> {
            }
            // Half pizzas are charged mediumHalfPrice or largeHalfPrice per unit, with the first
            // default unit still free.
            PizzaSize.MEDIUM -> ingredientList.forEach { ingredient ->
                price += when {
                    ingredient.isDefault -> ingredient.mediumHalfPrice * max(
                        ingredient.amount - 1,
                        0
                    )
                    else -> ingredient.mediumHalfPrice * ingredient.amount
                }
            }
            PizzaSize.LARGE -> ingredientList.forEach { ingredient ->
                price += when {
                    ingredient.isDefault -> ingredient.largeHalfPrice * max(
                        ingredient.amount - 1,
                        0
                    )
                    else -> ingredient.largeHalfPrice * ingredient.amount
                }
            }
        }
        // An empty ingredient list gives 0.
        return price
    }
}
