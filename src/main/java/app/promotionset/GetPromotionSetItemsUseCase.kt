package app.promotionset

import androidx.lifecycle.LiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.Cart

/**
 * The items in the cart, which the promotion set screen counts on its cart button.
 */
class GetPromotionSetItemsUseCase(private val cart: Cart) {
    val items: LiveData<ArrayList<Item>>
        get() = cart.cartItemList
}
