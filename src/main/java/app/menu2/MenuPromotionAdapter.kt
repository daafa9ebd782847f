/*
 * Binds promotions from the view model into promotion cards, reading each one by an index that
 * wraps the adapter position by the promotion count. Flash-deal promotions get a FlashDealsView
 * state built from their schedule and the view model's start time in minutes. They also get a
 * callback that removes the promotion from the view model when the deal ends. Other promotions get
 * the Idle state.
 */
package app.menu2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.setDebouncedClickListener
import com.minor.pizzacompany.R
import com.lanlenia.android.common.ui.FlashDealsView
import com.lanlenia.android.menu.MenuViewModel
import viewholder.PromotionViewHolder

class MenuPromotionAdapter(val viewModel: MenuViewModel, private val onPromotionClick: (View, Int) -> Unit) : RecyclerView.Adapter<PromotionViewHolder>() {
    override fun getItemCount(): Int {
        return viewModel.getPromotionCount()
    }

    /**
     * Keeps the index within the promotion count; for example, a count of 3 and position 7 give
     * index 1.
     */
    private fun wrapPosition(position: Int) = position % viewModel.getPromotionCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return PromotionViewHolder(parent, R.layout.item_promotion_menu)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        val wrappedPosition = wrapPosition(position)
        val promotion = viewModel.getPromotionAt(wrappedPosition)
        promotion?.let {
            holder.setPromotionImage(promotion.imageUrl ?: "")
            holder.setPromotionName(promotion.name ?: "")
            // A null wasPrice passes null to the holder; otherwise the value is turned into an
            // integer with a currency prefix.
            holder.setOriginalPrice(promotion.wasPrice?.let { original -> "฿ ${original.toInt()}" })
            val priceTag = promotion.priceTag ?: ""
            // A non-empty price tag wins; a null or empty tag falls back to the minimum price.
            holder.setCurrentPrice(priceTag.ifEmpty { "฿ ${promotion.minimumPrice}" })
            holder.promotionImageView.setDebouncedClickListener {
                onPromotionClick(holder.promotionImageView, wrappedPosition)
            }
            if(promotion.isFlashDeal == true) {
                holder.setFlashDealState(FlashDealsView.FlashDealsState.fromSchedule(promotion.flashDealStartDate,
                    promotion.flashDealStartTime,
                    promotion.flashDealEndDate,
                    promotion.flashDealEndTime,
                    viewModel.getFlashDealStartTimeInMinutes(),
                    promotion.flashDealApplyDay ?: emptyList()
                ))
                holder.setOnFlashDealEnded2 {
                    viewModel.removePromotion(promotion)
                }
            } else {
                holder.setFlashDealState(FlashDealsView.FlashDealsState.Idle)
            }
        }
    }
}
