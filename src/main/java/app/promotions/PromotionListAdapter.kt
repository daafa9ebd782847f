package app.promotions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import breakfast.PromotionViewHolder
import com.minor.pizzacompany.R
import com.lanlenia.android.promotionlist.PromotionListViewModel

/**
 * Rows of a category's deals, read from the view model by position. A deal that the chosen store
 * or address can't serve shows a greyed button and takes no tap.
 */
class PromotionListAdapter(private val viewModel: PromotionListViewModel) : RecyclerView.Adapter<PromotionViewHolder>() {

    private var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder =
        PromotionViewHolder(parent, R.layout.viewholder_team_chicken_promotion_item)

    override fun getItemCount(): Int = viewModel.getPromotionCount()

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.isAvailable = viewModel.isPromotionAvailable(position)
        // The deal's price tag when it has one, else its lowest price.
        holder.bindPrice(viewModel.getPromotionPriceTag(position)?.takeIf { it.isNotEmpty() }
            ?: "฿ ${viewModel.getPromotionMinimumPrice(position)}")
        holder.bindImage(viewModel.getPromotionImageUrl(position))
        holder.bindName(viewModel.getPromotionName(position))
        holder.itemView.setOnClickListener {
            if (holder.isAvailable) onItemClickListener?.invoke(holder.bindingAdapterPosition)
        }
    }

    fun setOnItemClickListener(listener: ((position: Int) -> Unit)?) {
        onItemClickListener = listener
    }
}
