/*
 * Declares a source for the list of exclusive items, delivered as a flow.
 */
package app.coupon.repository

import com.lanlenia.android.coupons.entity.ExclusiveItem
import kotlinx.coroutines.flow.Flow

interface ExclusiveRepository {
    fun getExclusiveList(): Flow<List<ExclusiveItem>>
}
