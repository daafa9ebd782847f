package app.promotionset

import api.PizzaApi
import app.extensions.flowTransform
import app.textutil.isSet
import com.lanlenia.android.common.entity.Promotion
import kotlinx.coroutines.flow.Flow
import retrofit2.await

/**
 * Loads one deal by its id, with its selections, for the promotion set screen. A category id
 * that is set is stamped on the deal, as the menu it was opened from.
 */
class GetPromotionByIdUseCase(private val api: PizzaApi) {

    fun execute(promotionId: Int, categoryId: Int): Flow<Promotion> = flowTransform {
        val promotion = api.getProductPromotion(promotionId).await().promotionList?.firstOrNull()
            ?: throw NoSuchElementException("No deal $promotionId")
        if (categoryId.isSet()) promotion.categoryId = categoryId
        promotion
    }
}
