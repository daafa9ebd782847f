/*
 * Defines the data contract for ordering screens: observable cart items, stored delivery choices
 * and a promotion flag. Categories and products are fetched through callbacks that receive either
 * a result or an ErrorResponse. Items are added, updated or removed by passing the Item and a
 * quantity.
 */
package ordering

import androidx.lifecycle.LiveData
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse
import constants.DeliveryMethod

interface CartRepository {

    val deliveryLocation: Location?

    val cartItemList: LiveData<ArrayList<Item>>

    val cartItemCount: Int

    val fulfillmentType: DeliveryMethod

    val isPromotionHidden: Boolean

    fun fetchCategories(successHandler: (categoryList: List<Category>) -> Unit, failureHandler: (failureResponse: ErrorResponse) -> Unit)

    /**
     * The success callback may receive null when the promotion response has no product list.
     */
    fun fetchProducts(promotionId: Int, successHandler: (productList: List<Product>?) -> Unit, failureHandler: (failureResponse: ErrorResponse) -> Unit)

    fun addOrUpdateItemToCart(item: Item, quantity: Int)

    fun getCartItemQuantity(item: Item): Int

    fun removeCartItem(item: Item)
}
