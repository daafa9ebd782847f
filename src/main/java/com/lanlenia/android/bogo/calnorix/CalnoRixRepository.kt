/*
 * Loads sauces, dip sauces, ingredients, pizzas and category-filtered pizzas. Each load first
 * tries a JSON string kept in preference storage and otherwise falls back to PizzaApi through
 * ApiCallExecutor. Cached strings are decoded with Gson using the TypeToken subclasses of this
 * package. Results reach the caller only through the success or failure callback. Network results
 * for sauces, ingredients and categories are written back to storage, but the pizza list is not.
 * The class also adds a BOGO set to the cart and reads two pizza config values with defaults.
 */
package com.lanlenia.android.bogo.calnorix

import api.PizzaApi
import app.extensions.ApiCallExecutor
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.models.ErrorResponse
import constants.CategoryKeys.CategoryTypeNames
import io.AppKeys.PreferenceKeys
import io.AppKeys

class CalnoRixRepository(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val cart: Cart,
    private val gson: Gson
) {

    fun fetchSauces(successHandler: (List<Sauce>) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        // The TypeToken subclass carries the full List<Sauce> type at runtime. Gson needs it
        // because the element type is erased from a plain class reference.
        val type = SauceListType().type

        // Get json from preference storage.
        preferenceStorage.getString2(PreferenceKeys.dipSaucesKey)?.let { json ->
            // Convert to type.
            val list: List<Sauce> = gson.fromJson(json, type)
            successHandler(list)
        } ?: run {
            // On a cache miss, the API result is stored under the same key before it is handed on,
            // so later calls skip the network. Failures pass straight to failureHandler and
            // nothing is stored.
            ApiCallExecutor.execute(api.getDipSauces(), { list ->
                preferenceStorage.setPersistenceObject(PreferenceKeys.dipSaucesKey, list)
                successHandler(list)
            }, failureHandler)
        }
    }

    fun fetchIngredients(successHandler: (List<Ingredient>) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        val type = IngredientListType().type

        // Get json from preference storage.
        preferenceStorage.getString2(PreferenceKeys.ingredientsKey)?.let { json ->
            // Convert to type.
            val list: List<Ingredient> = gson.fromJson(json, type)
            successHandler(list)
        } ?: run {
            ApiCallExecutor.execute(api.getIngredients(), { list ->
                preferenceStorage.setPersistenceObject(PreferenceKeys.ingredientsKey, list)
                successHandler(list)
            }, failureHandler)
        }
    }

    fun fetchPizzas(successHandler: (List<Pizza>?) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        val type = PizzaListType().type

        // Get json from preference storage.
        preferenceStorage.getString2(PreferenceKeys.pizzasKey)?.let { json ->
            // Convert to type.
            val list: List<Pizza>? = gson.fromJson(json, type)
            // A cached value that Gson decodes to null, such as a stored "null", is treated like a
            // miss and goes to the network.
            list
                ?.let {
                    successHandler(it)
                }
                ?: run {
                    // Only the response's pizzaList is passed on, and it is not cached. It reaches
                    // the handler as null if the response itself is null.
                    ApiCallExecutor.execute(api.getNewYorker(), { pizzaAndProduct ->
                        successHandler(pizzaAndProduct?.pizzaList)
                    }, failureHandler)
                }
        } ?: run {
            ApiCallExecutor.execute(api.getNewYorker(), { pizzaAndProduct ->
                successHandler(pizzaAndProduct?.pizzaList)
            }, failureHandler)
        }
    }

    fun fetchPizzasByFilter(
        torveTiaId: String,
        successHandler: (List<Pizza>) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {
        val type = CategoryListType().type

        // Get json from preference storage.
        preferenceStorage.getString2(AppKeys.categoryListKey)?.let { json ->
            // Convert to type.
            val list: List<Category> = gson.fromJson(json, type)

            // The first category whose type equals the pizza category type supplies the id that,
            // together with torveTiaId, selects the filtered pizzas.
            val category = list.find { category -> category.type == CategoryTypeNames.pizzaCategoryType }

            // Without a matching category, the caller gets an ErrorResponse whose code and message
            // are both null.
            category?.let {
                ApiCallExecutor.execute(api.getPizzasByFilter(it.id, torveTiaId), { pizzaList ->
                    successHandler(pizzaList)
                }, failureHandler)
            } ?: failureHandler(ErrorResponse(code = null, message = null))
        } ?: run {
            // On a cache miss the categories are fetched and stored, and the lookup runs again.
            ApiCallExecutor.execute(api.getCategories(), { list ->
                preferenceStorage.setPersistenceObject(AppKeys.categoryListKey, list)
                fetchPizzasByFilter(torveTiaId, successHandler, failureHandler)
            }, failureHandler)
        }
    }

    fun fetchSauceOptions(successHandler: (List<Sauce>) -> Unit, failureHandler: (ErrorResponse) -> Unit) {
        // Decodes the same way as fetchSauces but uses saucesKey and getSauces, so these options
        // are cached apart from the dip sauces.
        val type = SauceListTypeAlt().type

        // Get json from preference storage.
        preferenceStorage.getString2(PreferenceKeys.saucesKey)?.let { json ->
            // Convert to type.
            val list: List<Sauce> = gson.fromJson(json, type)
            successHandler(list)
        } ?: run {
            ApiCallExecutor.execute(api.getSauces(), { list ->
                preferenceStorage.setPersistenceObject(PreferenceKeys.saucesKey, list)
                successHandler(list)
            }, failureHandler)
        }
    }

    fun addBogoPizzaToCart(bogoPizza: BogoPizza) {
        // The set is added with the quantity from getQuantityOfSet rather than a count of one.
        cart.addOrMergeItemToCart(bogoPizza, bogoPizza.getQuantityOfSet())
    }

    /**
     * Defaults to 7 when no pizza config is available.
     */
    fun getMaxExtraIngredients(): Int = preferenceStorage.getPizzaConfig()?.maxExtraIngredient
        ?: 7

    /**
     * Without a pizza config, BOGO is treated as not applying.
     */
    fun isApplyBogo(): Boolean = preferenceStorage.getPizzaConfig()?.isApplyBogo ?: false

}
