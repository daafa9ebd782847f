/*
 * Displays a fixed list of promotions in flash-deal holders, and clicks report the promotion
 * together with the position it was bound at.
 */
package app.menu2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemValueSetBinding
import com.lanlenia.android.common.entity.Promotion
import viewholder.FlashDealViewHolder

class FlashDealPromotionAdapter(private val promotions: List<Promotion>, private val onFlashDealEnd: (Promotion) -> Unit, private var onPromotionClick: (Promotion, Int) -> Unit, private val currentTime: Long): RecyclerView.Adapter<FlashDealViewHolder>() {
    override fun onBindViewHolder(holder: FlashDealViewHolder, position: Int) {
        promotions[position].let { promotion ->
            holder.bind(promotion) {
                onPromotionClick(promotion, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashDealViewHolder {
        // Every holder receives the same end callback and the currentTime snapshot given to the
        // adapter; this happens at creation, so recycled holders keep the value from when they
        // were made.
        return FlashDealViewHolder(onFlashDealEnd, ItemValueSetBinding.inflate(LayoutInflater.from(parent.context), parent, false), currentTime)
    }

    override fun getItemCount(): Int {
        return promotions.size
    }
}
