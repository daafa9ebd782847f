/*
 * Exposes the repository's category list stream unchanged, as a use case for callers.
 */
package category

import app.category.CategoryRepository
import com.lanlenia.android.common.entity.Category
import kotlinx.coroutines.flow.Flow

class CategoryListUseCase(private val categoryRepository: CategoryRepository) {

     fun getCategories(): Flow<List<Category>> {
        return categoryRepository.getCategories()
    }
}
