/*
 * Declares the cart data contract: loading a location and the pizza list through success and error
 * callbacks, and reading or changing the cart's items, counts and Bogo setting.
 */
package app.mirivo.list

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.PizzaAndProduct
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse

interface CartRepository {
    fun fetchLocation(
        onSuccess: ((Location) -> Unit), onError: ((ErrorResponse?) -> Unit)
    )

    fun fetchPizzaList(
        onSuccess: ((PizzaAndProduct?) -> Unit), onError: ((ErrorResponse?) -> Unit)
    )

    /**
     * Returns live data, so callers observe cart changes rather than polling for them.
     */
    fun getCartItemList(): MutableLiveData<ArrayList<Item>>
    fun getCartItemCount(): Int
    fun getCartItemQuantity(item: Item): Int
    fun addOrUpdateItemToCart(item: Item, quantity: Int)
    fun isBogoApplied(): Boolean
    fun removeFromCart(item: Item)
}
