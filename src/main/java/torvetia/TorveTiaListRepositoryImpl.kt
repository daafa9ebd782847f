/*
 * Implements the filter repository from cached preferences, the API and the shared cart. Category
 * ids come from a JSON category list stored in preferences. Filters come from one API call wrapped
 * into a flow, and cart data is read straight from the cart.
 */
package torvetia

import androidx.lifecycle.MutableLiveData
import api.PizzaApi
import cartstorage.PreferenceStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.TorveTia
import app.extensions.flowTransform
import io.AppKeys
import constants.CategoryKeys.CategoryTypeNames

@Instrumented
class TorveTiaListRepositoryImpl(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val gson: Gson,
    private val cart: Cart
) : TorveTiaListRepository {

    /**
     * Returns null when no list is stored; a TypeToken keeps the element type so Gson builds
     * categories and not maps.
     */
    private fun getCategories(): List<Category>? {
        val typeToken = object : TypeToken<List<Category>>() {}.type
        val categoryList: String? = preferenceStorage.getString2(AppKeys.categoryListKey)
        return categoryList?.let {
            gson.fromJson<List<Category>>(
                it,
                typeToken
            )
        }
    }

    /**
     * Picks the first stored category whose type is the filter type; yields null if none matches
     * or nothing is stored.
     */
    override fun getCategoryId(): Int? =
        getCategories()?.firstOrNull {
            it.type == CategoryTypeNames.torveTiaType
        }?.id

    /**
     * The promotions flag goes to the API unchanged; flowTransform turns the call into the
     * returned flow.
     */
    override fun getListPizzaFilters(loadAllPromotions: Boolean) =
        flowTransform { api.getPizzaFilters(loadAllPromotions) }

    override fun getCartItemCount(): Int =
        cart.cartItemCount

    /**
     * Returns the cart's own LiveData, so observers see every change the cart makes.
     */
    override fun getCartItemList(): MutableLiveData<ArrayList<Item>> =
        cart.cartItemList
}
