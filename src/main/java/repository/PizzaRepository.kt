/*
 * Declares the pizza catalogue and cart operations. Remote lookups report through callbacks:
 * results go to onSuccess, and failures go to onError, whose ErrorResponse may be null. Cart
 * additions and counts return directly. The cart contents are exposed as MutableLiveData, so
 * callers can observe changes.
 */
package repository

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.SwapPizzaResult
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.models.ErrorResponse

interface PizzaRepository {
    fun getPizzaCount(): Int

    fun getSauces(onSuccess: (List<Sauce>) -> Unit, onError: (ErrorResponse?) -> Unit)

    fun getIngredients(onSuccess: (List<Ingredient>) -> Unit, onError: (ErrorResponse?) -> Unit)

    fun getPizzasByCategory(
        categoryId: Int,
        onSuccess: (List<Pizza>) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    /**
     * onSuccess may receive null, so callers must handle a pizza that was not found.
     */
    fun getPizzaById(pizzaId: Int, onSuccess: (Pizza?) -> Unit, onError: (ErrorResponse?) -> Unit)

    fun getHalfAndHalfOptions(
        pizzaId: Int,
        categoryName: String,
        onSuccess: (List<PizzaHnH>) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    fun swapPizza(
        categoryId: Int,
        halfAndHalfId: Int,
        onSuccess: (SwapPizzaResult) -> Unit,
        onError: (ErrorResponse?) -> Unit
    )

    fun getSauceOptions(onSuccess: (List<Sauce>) -> Unit, onError: (ErrorResponse?) -> Unit)

    /**
     * Half-and-half pizzas have their own cart entry point, separate from addPizzaToCart.
     */
    fun addHalfAndHalfToCart(pizza: PizzaHnH)

    fun addPizzaToCart(pizza: Pizza)

    fun getCartItemCount(): Int

    fun getCartItemList(): MutableLiveData<ArrayList<Item>>
}
