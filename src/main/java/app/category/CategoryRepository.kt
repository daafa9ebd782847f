/*
 * Declares a source of category lists that is delivered as a flow.
 */
package app.category

import com.lanlenia.android.common.entity.Category
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    fun getCategories(): Flow<List<Category>>
}
