/*
 * Serves menu data (categories, pizzas, sauces, dip sauces and ingredients) to callers through
 * success and failure callbacks. Each cached lookup first reads a JSON string from preference
 * storage and parses it with Gson; only when nothing is stored does it call the API through
 * ApiCallExecutor, saving the result under the same key so that later calls skip the network. Swap
 * and half-and-half options always go to the API and are not cached. Cart calls pass straight
 * through to the injected Cart. getPizzaById chains the shared pizza cache, the category list and
 * a per-category fetch.
 */
package pizza.repository

import androidx.lifecycle.MutableLiveData
import api.PizzaApi
import app.extensions.ApiCallExecutor
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.SwapPizzaResult
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.models.ErrorResponse
import constants.CategoryKeys
import io.AppKeys.PreferenceKeys
import io.AppKeys
import repository.PizzaRepository
import com.google.gson.reflect.TypeToken

/**
 * Holds no mutable fields of its own, so all shared state lives in preferenceStorage and cart.
 */
@Instrumented
class PizzaRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val cart: Cart,
    private val gson: Gson
) : PizzaRepository {

    /**
     * Has no expiry. Once categoryListKey holds a value, this method never asks the API again,
     * even if the server's categories change.
     */
    private fun loadCategories(
        successHandler: (List<Category>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a
        // List<Category> rather than a list of untyped maps.
        val type = object : TypeToken<List<Category>>() {}.type
        val category = preferenceStorage.getString2(AppKeys.categoryListKey)
        category?.let {
            val list = gson.fromJson<List<Category>>(it, type)
            successHandler(list)
            // The let lambda is inline, so this returns from loadCategories itself. That skips the
            // API call below whenever a cached value exists.
            return
        }

        ApiCallExecutor.execute(this.api.getCategories(),
            {
                // Stores the list before passing it on, so the next call is answered from storage.
                preferenceStorage.setPersistenceObject(AppKeys.categoryListKey, it)
                successHandler.invoke(it)
            },
            failureHandler)
    }

    /**
     * Reads only the shared pizza key and never calls the API. A missing value calls
     * failureHandler with no error, which getPizzaById treats as its cue to fetch.
     */
    private fun loadPizzas(
        successHandler: (List<Pizza>) -> Unit,
        failureHandler: () -> Unit
    ) {
        val type = object : TypeToken<List<Pizza>>() {}.type

        // Only loadPizzasByCategoryId writes this key. getPizzasByCategory uses the suffixed
        // per-category keys instead.
        val pizzas = preferenceStorage.getString2(PreferenceKeys.pizzaListKey)
        pizzas?.let {
            val list = gson.fromJson<List<Pizza>>(it, type)
            successHandler(list)
        } ?: run {
            failureHandler()
        }
    }

    override fun swapPizza(
        pizzaId: Int,
        otherPizzaId: Int,
        successHandler: (SwapPizzaResult) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Not cached, since the result depends on both pizza ids.
        ApiCallExecutor.execute(this.api.getSwapPizzaOptions(pizzaId, otherPizzaId), successHandler, failureHandler)
    }

    override fun getSauces(
        successHandler: (List<Sauce>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Uses sauceListKey and getSauces(). getSauceOptions has the same shape but uses
        // sauceTypeKey and the dip-sauce endpoint, so the two lists never overwrite each other.
        val type = object : TypeToken<List<Sauce>>() {}.type
        val sauces = preferenceStorage.getString2(PreferenceKeys.sauceListKey)
        sauces?.let {
            val list = gson.fromJson<List<Sauce>>(it, type)
            successHandler(list)
            return
        }

        ApiCallExecutor.execute(this.api.getSauces(), {
            preferenceStorage.setPersistenceObject(
                PreferenceKeys.sauceListKey, it
            )
            successHandler(it)
        }, failureHandler)
    }

    override fun getPizzasByCategory(
        categoryId: Int,
        successHandler: (List<Pizza>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // For example, categoryId 3 is stored under pizzaListKey followed by "_3".
        val type = object : TypeToken<List<Pizza>>() {}.type
        // Each category's list is cached under its own key, apart from the shared pizza list.
        val key = "${PreferenceKeys.pizzaListKey}_$categoryId"
        val pizzas = preferenceStorage.getString2(key)
        pizzas?.let {
            val list = gson.fromJson<List<Pizza>>(it, type)
            successHandler(list)
            return
        }

        ApiCallExecutor.execute(this.api.getPizzas(categoryId), {
            preferenceStorage.setPersistenceObject(
                key, it
            )
            successHandler(it)
        }, failureHandler)
    }

    override fun getSauceOptions(
        successHandler: (List<Sauce>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        val type = object : TypeToken<List<Sauce>>() {}.type
        val sauces = preferenceStorage.getString2(PreferenceKeys.sauceTypeKey)
        sauces?.let {
            val list = gson.fromJson<List<Sauce>>(it, type)
            successHandler(list)
            return
        }

        ApiCallExecutor.execute(this.api.getDipSauces(), {
            preferenceStorage.setPersistenceObject(
                PreferenceKeys.sauceTypeKey, it
            )
            successHandler(it)
        }, failureHandler)
    }

    override fun getIngredients(
        successHandler: (List<Ingredient>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        val type = object : TypeToken<List<Ingredient>>() {}.type

        // Same cache-then-fetch pattern as the other lists, keyed by ingredientListKey.
        val ingredients = preferenceStorage.getString2(PreferenceKeys.ingredientListKey)
        ingredients?.let {
            val list = gson.fromJson<List<Ingredient>>(it, type)
            successHandler(list)
            return
        }

        ApiCallExecutor.execute(this.api.getIngredients(),
            {
                preferenceStorage.setPersistenceObject(PreferenceKeys.ingredientListKey,
                    it
                )
                successHandler.invoke(it)

            },
            failureHandler
        )
    }

    /**
     * Writes the category's pizzas under the unsuffixed pizzaListKey and replaces whatever was
     * stored there. After this runs once, loadPizzas can answer later getPizzaById calls without
     * the API.
     */
    private fun loadPizzasByCategoryId(
        categoryId: Int,
        successHandler: (List<Pizza>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        ApiCallExecutor.execute(this.api.getPizzas(categoryId),
            {
                preferenceStorage.setPersistenceObject(
                    PreferenceKeys.pizzaListKey, it
                )
                successHandler(it)
            },
            failureHandler)
    }

    override fun addPizzaToCart(pizza: Pizza) {
        // The quantity comes from the pizza object, and the Cart decides whether the item is added
        // or merged.
        cart.addOrMergeItemToCart(pizza, pizza.quantity)
    }

    /**
     * Uses maxExtraIngredient from the stored pizza config. If there is no config, or the field is
     * null, it returns 7.
     */
    override fun getPizzaCount(): Int =
        preferenceStorage.getPizzaConfig()?.maxExtraIngredient
            ?: 7

    override fun getHalfAndHalfOptions(
        pizzaTypeId: Int,
        filterId: String,
        successHandler: (List<PizzaHnH>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        ApiCallExecutor.execute(
            this.api.getHalfPizzas(pizzaTypeId, filterId), successHandler, failureHandler
        )
    }

    override fun getCartItemCount(): Int = cart.cartItemCount

    override fun getCartItemList(): MutableLiveData<ArrayList<Item>> = cart.cartItemList

    /**
     * Uses the half-and-half item's assignedQuantityOrDefault as the quantity, rather than a
     * separate argument.
     */
    override fun addHalfAndHalfToCart(pizzaHnH: PizzaHnH) =
        cart.addOrMergeItemToCart(
            pizzaHnH,
            pizzaHnH.assignedQuantityOrDefault
        )

    // Looks the pizza up in the cached list first; otherwise loads the pizza category's pizzas from the API.
    override fun getPizzaById(
        pizzaId: Int,
        successHandler: (Pizza?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) = loadPizzas({ pizza ->
        val pizzaItem = pizza?.firstOrNull { it.itemId == pizzaId }
        // A cached list that lacks pizzaId leads to a fresh category and pizza fetch. That fetch
        // rewrites the shared cache, so a newly added pizza can be found.
        pizzaItem?.let(successHandler)
            ?: loadCategories({ categories ->
                val pizzaCategory =
                    categories?.firstOrNull { CategoryKeys.CategoryTypeNames.pizza == it.type }
                // Only the first category whose type equals the pizza type name is used. If there
                // is none, the caller gets failureHandler(null).
                pizzaCategory?.let { category ->
                    loadPizzasByCategoryId(category.id, { pizzas ->
                        pizzas?.firstOrNull { it.itemId == pizzaId }
                            ?.let(successHandler) ?: failureHandler(null)
                    }, failureHandler)
                } ?: failureHandler(null)
            }, failureHandler)
    }, {
        // The same category-then-fetch path, taken when nothing is stored under the shared pizza
        // key yet. A loaded list without the requested id ends in failureHandler(null).
        loadCategories({ categories ->
            val pizzaCategory =
                categories?.firstOrNull { CategoryKeys.CategoryTypeNames.pizza == it.type }
            pizzaCategory?.let { category ->
                loadPizzasByCategoryId(category.id, { pizzas ->
                    pizzas?.let { list ->
                        list.firstOrNull { it.itemId == pizzaId }
                            ?.let(successHandler) ?: failureHandler(null)
                    }
                }, failureHandler)
            } ?: failureHandler(null)
        }, failureHandler)
    }
    )
}
