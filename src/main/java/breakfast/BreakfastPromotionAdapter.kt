/*
 * Turns the view model's promotions into cards that show the minimum price, the image and the
 * name. Clicks on available cards go to onItemClickListener with the promotion image view and the
 * position.
 */
package breakfast

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.breakfast.BreakfastListViewModel

class BreakfastPromotionAdapter(private val viewModel: BreakfastListViewModel) : RecyclerView.Adapter<PromotionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return PromotionViewHolder(parent, R.layout.viewholder_team_chicken_promotion_item)
    }

    override fun getItemCount(): Int = viewModel.getPromotionCount()

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.isAvailable = viewModel.isPromotionDeliveryAvailable(position)
        holder.bindPrice("฿ ${viewModel.getPromotionMinimumPrice(position)}")
        holder.bindImage(viewModel.getPromotionImageUrl(position))
        holder.bindName(viewModel.getPromotionName(position))

        // Availability is read at click time, so a card marked unavailable ignores the click. The
        // position passed is the one captured at this bind.
        holder.itemView.setOnClickListener {
            if (holder.isAvailable) {
                onItemClickListener?.invoke(holder.promotionImageView, position)
            }
        }
    }

    /**
     * Stays null until set, and while it is null, clicks do nothing.
     */
    var onItemClickListener: ((v: View, position: Int) -> Unit)? = null

}
