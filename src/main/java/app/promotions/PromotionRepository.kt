/*
 * Defines the data source behind the promotion screens: store, location and a category's
 * promotions are returned through success and failure callbacks rather than return values, and the
 * cart's item count and observable item list are exposed as properties.
 */
package app.promotions

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.models.ErrorResponse

interface PromotionRepository {
    fun fetchLocation(
        successHandler: (location: Location) -> Unit,
        failureHandler: (errorResponse: ErrorResponse?) -> Unit
    )

    fun fetchPromotions(
        category: Int,
        successHandler: (promotionList: List<Promotion>) -> Unit,
        failureHandler: (errorResponse: ErrorResponse?) -> Unit
    )

    fun fetchStore(
        successHandler: (store: Store) -> Unit,
        failureHandler: (errorResponse: ErrorResponse?) -> Unit
    )

    val cartItemCount: Int

    val cartItemList: MutableLiveData<ArrayList<Item>>
}
