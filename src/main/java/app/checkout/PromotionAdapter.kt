/*
 * Binds promotion cards from the view model by position and reports taps on available cards
 * through clickListener. Each bind colors the card by whether the view model's category is in the
 * cart, then sets availability, price, image and name.
 */
package app.checkout

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.promotionandproduct.PromotionsAndProductsViewModel

class PromotionAdapter(private val viewModel: PromotionsAndProductsViewModel) :
    RecyclerView.Adapter<PromotionViewHolder>() {

    /**
     * Receives the promotion image view and the bound position; while null, taps do nothing.
     */
    var clickListener: ((View, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return PromotionViewHolder(parent, R.layout.viewholder_dessert_and_drink_promotion_item)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {

        // With a null category the background is not set here, so the card keeps whatever color it
        // already had.
        viewModel.category?.let {
            if (viewModel.isItemInCart(it.id)) {
                holder.root.setCardBackgroundColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.alpha_black_50)
                )
            } else {

                holder.root.setCardBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        (R.color.team_chicken_promotion_bg_color)
                    )
                )
            }

        }

        holder.updateAvailability(viewModel.isPromotionAvailable(position))

        // A null or empty tag falls through to the run block, e.g. tag "" with minimum price 199
        // shows "฿ 199".
        viewModel.getPromotionPriceTag(position)?.takeIf { it.isNotEmpty() }?.let {
            holder.price = it
        } ?: run {
            holder.price = "฿ " + viewModel.getPromotionMinimumPrice(position)
        }

        holder.imageUrl = viewModel.getPromotionImageUrl(position)
        holder.name = viewModel.getPromotionName(position)

        // isAvailable is read at tap time, while position is captured when this listener is set.
        holder.itemView.setOnClickListener {
            if (holder.isAvailable) {
                clickListener?.invoke(holder.promotionImageView, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return viewModel.getPromotionCount()
    }
}
