package cart

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.PromotionAndProduct
import com.lanlenia.models.ErrorResponse

/**
 * The team-chicken list's deals and products, and the cart its rows add to.
 */
interface CartRepository {

    fun fetchPromotionAndProduct(
        onSuccess: (PromotionAndProduct) -> Unit,
        onFailure: (ErrorResponse?) -> Unit
    )

    /** Takes the item out of the cart (its row's count went back to none). */
    fun selectItem(item: Item)

    fun addOrUpdateItemToCart(item: Item, quantity: Int)

    fun getCartItemCount(): Int

    fun getCartItemQuantity(item: Item): Int

    fun getCartItemList(): MutableLiveData<ArrayList<Item>>
}
