/*
 * Describes the data source behind the breakfast screen. It loads the breakfast menu and the
 * categories through callbacks, each of which reports either a result or an ErrorResponse. It also
 * lets callers add, update, remove and count cart items.
 */
package breakfast

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Breakfast
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.models.ErrorResponse

interface BreakfastRepository {

    fun loadBreakfast(successHandler: (Breakfast) -> Unit, failureHandler: (ErrorResponse) -> Unit)

    fun addOrUpdateItemToCart(item: Item, quantity: Int)

    fun removeCartItem(item: Item)

    fun loadCategories(
        successHandler: (List<Category>) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    )

    fun getCartItemCount(): Int

    fun getCartItemList(): MutableLiveData<ArrayList<Item>>

    fun getCartItemQuantity(item: Item): Int
}
