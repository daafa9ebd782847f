/*
 * Lists the cart's free items read straight from CartViewModel, with no copy kept in the adapter,
 * so count, type and content are looked up again on every call. FREE_ITEM entries use the product
 * layout with image, name, description and quantity. AUTO_PROMO and every other discount type use
 * the checked promo layout with title and description.
 */
package app.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.textutil.formatNumber
import app.ui.ext.loadImage
import app.ui.ext.setGoneOrVisible
import app.viewholder.FreeItemViewHolder
import app.viewholder.FreeProductViewHolder
import com.minor.pizzacompany.R
import com.lanlenia.android.cart.CartViewModel
import discount.DiscountType

internal class FreeItemAdapter(
    private val viewModel: CartViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val freeItemViewType = 1

    private val autoPromoViewType = 2

    /**
     * Because the list is not cached, the view model's list must match what the adapter was last
     * notified about, or positions can point at the wrong item or past the end.
     */
    override fun getItemCount(): Int = viewModel.getFreeItems().size

    override fun getItemViewType(position: Int): Int {
        return when (viewModel.getFreeItems()[position].type) {
            DiscountType.FREE_ITEM -> freeItemViewType
            DiscountType.AUTO_PROMO -> autoPromoViewType
            else -> autoPromoViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val freeItem = viewModel.getFreeItems()[position]

        when (holder) {
            is FreeProductViewHolder -> {
                // The image and description views get the isNullOrEmpty test, so a missing URL or
                // description is passed to setGoneOrVisible as true.
                holder.freeProductImageView.setGoneOrVisible(freeItem.imageUrl.isNullOrEmpty())
                holder.freeProductDescriptionTextView.setGoneOrVisible(freeItem.description.isNullOrEmpty())
                holder.freeProductImageView.loadImage(freeItem.imageUrl ?: "")
                holder.freeProductNameTextView.text = freeItem.title
                holder.freeProductDescriptionTextView.text = freeItem.description
                holder.freeProductQuantityTextView.text = holder.itemView.context.getString(
                    R.string.free_item_quantity,
                    freeItem.quantity?.formatNumber()
                )
            }
            is FreeItemViewHolder -> {
                // Promo rows are always shown checked.
                holder.freeItemLayout.isChecked = true
                holder.freeItemDescriptionTextView.setGoneOrVisible(freeItem.description.isNullOrEmpty())
                holder.freeItemTitleTextView.text = freeItem.title
                holder.freeItemDescriptionTextView.text = freeItem.description
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            freeItemViewType -> {
                FreeProductViewHolder(parent, R.layout.viewholder_free_item_product)
            }
            else -> FreeItemViewHolder(parent, R.layout.viewholder_free_item)
        }
    }
}
