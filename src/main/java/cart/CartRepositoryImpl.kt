/*
 * Implements CartRepository by passing each cart method straight to the shared Cart, and sends the
 * team-chicken list request through ApiCallExecutor.
 */
package cart

import androidx.lifecycle.MutableLiveData
import api.PizzaApi
import app.extensions.ApiCallExecutor
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.PromotionAndProduct
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.models.ErrorResponse

/**
 * Reads the list from m1/team_chicken; the cart is the app's local one.
 */
class CartRepositoryImpl(
    private val api: PizzaApi,
    private val cart: Cart
) : CartRepository {

    override fun fetchPromotionAndProduct(
        onSuccess: (PromotionAndProduct) -> Unit,
        onFailure: (ErrorResponse?) -> Unit
    ) {
        // The call is enqueued, so this returns at once, and onSuccess or onFailure runs later on
        // the main thread. A failure on a cancelled call reports nothing. The returned Call is
        // dropped, so nothing here can cancel the request.
        ApiCallExecutor.execute(
            responseFactory = api.getTeamChicken(),
            successHandler = onSuccess,
            errorHandler = onFailure
        )
    }

    override fun selectItem(item: Item) = cart.removeCartItem(item)

    override fun addOrUpdateItemToCart(item: Item, quantity: Int) = cart.addOrUpdateItemToCart(item, quantity)

    override fun getCartItemCount(): Int = cart.cartItemCount

    override fun getCartItemQuantity(item: Item): Int = cart.getCartItemQuantity(item)

    override fun getCartItemList(): MutableLiveData<ArrayList<Item>> = cart.cartItemList
}
