/*
 * Binds the view model's recent items into a RecyclerView with two row layouts: an entry whose
 * wrapped item is a RecentOrderPizzaHnH gets the two-half pizza row, and every other entry gets
 * the single-image row. getItemViewType picks the type from recentItemsLiveData,
 * onCreateViewHolder maps that type to a holder, and onBindViewHolder fills the holder by reading
 * name, description and image back from the view model. The row count comes from
 * viewModel.getItemCount, while the type lookup indexes the live data list, so the two must
 * describe the same list.
 */
package app.recentitem.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HalfImageLoader
import app.ui.ext.loadImage
import com.minor.pizzacompany.R
import com.lanlenia.android.recentitem.RecentItemViewModel
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH

class RecentItemAdapter(private val viewModel: RecentItemViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val pizzaHnhViewType = 1
    private val itemViewType = 2

    /**
     * A null list or a null entry makes item?.item null, which is not a RecentOrderPizzaHnH, so
     * the plain item type is returned.
     */
    override fun getItemViewType(position: Int): Int {
        val list = viewModel.recentItemsLiveData.value
        val item = list?.get(position)
        return if (item?.item is RecentOrderPizzaHnH) pizzaHnhViewType else itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            pizzaHnhViewType -> {
                RecentPizzaViewHolder(
                    parent,
                    R.layout.viewholder_recent_item_pizza_hnh,
                )
            }
            itemViewType -> {
                RecentItemViewHolder(
                    parent,
                    R.layout.viewholder_recent_item,
                )
            }
            else -> {
                // An unknown view type falls back to the plain item row, so a holder is always
                // returned.
                RecentItemViewHolder(
                    parent,
                    R.layout.viewholder_recent_item,
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecentItemViewHolder -> {
                holder.menuImageView.loadImage(viewModel.getItemImage(holder.adapterPosition))
                holder.nameTextView.text = viewModel.getItemName(holder.adapterPosition)
                // The item description is shown in the price field after the ฿ sign.
                holder.priceTextView.text = "฿ ${viewModel.getItemDescription(holder.adapterPosition)}"
            }
            is RecentPizzaViewHolder -> {
                holder.nameTextView.text = viewModel.getItemName(holder.adapterPosition)
                holder.priceTextView.text = "฿ ${viewModel.getItemDescription(holder.adapterPosition)}"
                // Half images are loaded only when the holder's view has a context and the view
                // model returns an item for this position; otherwise both half image views are
                // left untouched.
                holder.itemView?.context?.let { context ->
                    viewModel.getItem(position)?.let { pizza ->
                        HalfImageLoader.loadHalfImage(context, pizza, holder.leftPizzaImageView, holder.rightPizzaImageView)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return viewModel.getItemCount()
    }
}
