/*
 * Declares the cart and store-data contract: each fetch reports through exactly one of a success
 * or an error callback, while the cart is exposed as an observable item list, a count, and queries
 * and changes keyed by item or item id.
 */
package app.checkout

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.PromotionAndProduct
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse
import java.util.ArrayList

interface CartService {

    fun fetchStore(onSuccess: (Store) -> Unit, onError: (ErrorResponse) -> Unit)

    fun fetchLocation(onSuccess: (Location) -> Unit, onError: (ErrorResponse) -> Unit)

    fun fetchPromotion(onSuccess: (PromotionAndProduct) -> Unit, onError: (ErrorResponse) -> Unit)

    val cartItemList: MutableLiveData<ArrayList<Item>>

    fun fetchPromotionDetail(onSuccess: (PromotionAndProduct) -> Unit, onError: (ErrorResponse) -> Unit)
    fun fetchPromotionById(promotionId: Int, onSuccess: (PromotionAndProduct) -> Unit, onError: (ErrorResponse) -> Unit)

    val cartItemCount: Int

    fun addOrUpdateItemToCart(addition: Item, quantity: Int)

    /**
     * Accepts a null item, so callers can ask for a quantity without checking the item first.
     */
    fun getCartItemQuantity(item: Item?): Int

    fun removeItemFromCart(removal: Item)

    fun isInCart(itemId: Int): Boolean
}
