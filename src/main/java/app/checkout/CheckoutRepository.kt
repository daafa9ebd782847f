/*
 * Declares the data source that the checkout lists rely on. Server and selection lookups are
 * asynchronous and report through a success callback or a failure callback whose error may be
 * null. Cart reads and writes are plain synchronous calls, and the cart's contents are also
 * exposed as LiveData to observe.
 */
package app.checkout

import androidx.lifecycle.LiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.PromotionAndProduct
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse

/**
 * The deals-and-products lists' data: the chosen delivery point or pick-up store, the lists from
 * the server, and the items of the current cart.
 */
interface CheckoutRepository {

    fun getSelectedLocation(successHandler: (Location) -> Unit, failureHandler: (ErrorResponse?) -> Unit)

    fun getSelectedStore(successHandler: (Store) -> Unit, failureHandler: (ErrorResponse?) -> Unit)

    fun isCategoryChickaboom(categoryId: Int): Boolean

    fun addOrUpdateItemToCart(item: Item, quantity: Int)

    fun removeItemFromCart(item: Item)

    val cartItemList: LiveData<ArrayList<Item>>

    val cartItemCount: Int

    fun getCartItemQuantity(item: Item): Int

    fun getDessertAndDrink(successHandler: (PromotionAndProduct) -> Unit, failureHandler: (ErrorResponse?) -> Unit)

    fun getOtherPromotions(successHandler: (PromotionAndProduct) -> Unit, failureHandler: (ErrorResponse?) -> Unit)

    /**
     * Unlike the other list fetches, this one takes a key: the id of the product whose promotion
     * is wanted.
     */
    fun getProductPromotion(productId: Int, successHandler: (PromotionAndProduct) -> Unit, failureHandler: (ErrorResponse?) -> Unit)
}
