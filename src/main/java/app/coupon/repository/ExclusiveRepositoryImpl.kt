/*
 * Fetches exclusive items from the API, wrapping the call in flowTransform to return a flow.
 */
package app.coupon.repository

import api.PizzaApi
import app.extensions.flowTransform
import com.lanlenia.android.coupons.entity.ExclusiveItem
import kotlinx.coroutines.flow.Flow

class ExclusiveRepositoryImpl(private val appApi: PizzaApi) : ExclusiveRepository {
    override fun getExclusiveList(): Flow<List<ExclusiveItem>> {
        return flowTransform { appApi.getExclusives() }
    }
}
