/*
 * Serves category lists by handing the API's category fetch to flowTransform, adding no mapping or
 * caching of its own.
 */
package app.category

import api.PizzaApi
import app.extensions.flowTransform
import com.lanlenia.android.common.entity.Category
import kotlinx.coroutines.flow.Flow

class CategoryRepositoryImpl(
    private val appApi: PizzaApi,
) : CategoryRepository {
    override fun getCategories(): Flow<List<Category>> =
        flowTransform { appApi.fetchCategories() }
}
