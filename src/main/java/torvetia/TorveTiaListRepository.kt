/*
 * Declares the data one filter screen needs: the filter category id, the filter stream, and the
 * cart's count and item list.
 */
package torvetia

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.pizza.TorveTia
import kotlinx.coroutines.flow.Flow

interface TorveTiaListRepository {

    fun getCategoryId(): Int?

    fun getListPizzaFilters(loadAllPromotions: Boolean): Flow<List<TorveTia>>

    fun getCartItemCount(): Int

    fun getCartItemList(): MutableLiveData<ArrayList<Item>>
}
