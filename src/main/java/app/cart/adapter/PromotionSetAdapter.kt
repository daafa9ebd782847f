/*
 * Lists the chosen items of one promotion in the cart, one row each, and reads them from
 * CartViewModel at every bind and count instead of keeping a copy. The root item only picks the
 * source: a Promotion root reads getPromotionAt(promotionIndex), and any other root reads
 * getRecentOrderPromotionAt. A private extension for each sub-item type fills the image, name and
 * detail text of a row by pizza or product. Taps on a row's change button go to the listener given
 * to setSelectionClickListener, as the pair (promotionIndex, position).
 */
package app.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setVisible
import app.viewholder.ProductDetailViewHolder
import com.minor.pizzacompany.R
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.promotionset.entity.PromotionSubItem
import com.lanlenia.android.recentorder.entity.RecentOrderPromotionSubItem
import com.lanlenia.android.common.entity.Item.ItemType

class PromotionSetAdapter(
    private val viewModel: CartViewModel,
    private val promotionIndex: Int,
    private val rootPromotionItem: Item
) : RecyclerView.Adapter<ProductDetailViewHolder>() {

    // 1st: promotion menu index in viewModel.
    // 2nd: promotion index in promotion menu

    private var selectionClickListener: ((promotionMenuIndex: Int, promotionIndex: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailViewHolder {
        return ProductDetailViewHolder(parent, R.layout.viewholder_cart_set_item)
    }

    override fun onBindViewHolder(holder: ProductDetailViewHolder, position: Int) {
        // The row is looked up by index at bind time, so position must be below the selections
        // size that getItemCount reads from the same source.
        val promotionItem = if (rootPromotionItem is Promotion) {
            val promotion = viewModel.getPromotionAt(promotionIndex)
            promotion?.selections?.get(position)
        } else {
            val recentOrderPromotion = viewModel.getRecentOrderPromotionAt(promotionIndex)
            recentOrderPromotion?.selections?.get(position)
        }
        // If the lookup gives null or a type matching neither branch, the holder is left as it is.
        when (promotionItem) {
            is PromotionSubItem -> {
                promotionItem.applyToViewHolder(holder)
                // For a Promotion root the button needs both canChange and delivery for the root's
                // category; for example, canChange true with that category unavailable hides it.
                when (rootPromotionItem) {
                    is Promotion -> {
                        val available = viewModel.isDeliveryAvailableForCategory(rootPromotionItem.categoryId)
                        holder.changeButton.setVisible(promotionItem.canChange && available)
                    }
                    else -> {
                        holder.changeButton.setVisible(promotionItem.canChange)
                    }
                }
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps, and the tap reports the position from this bind.
                holder.changeButton.setOnClickListener {
                    selectionClickListener?.invoke(promotionIndex, position)
                }
            }
            is RecentOrderPromotionSubItem -> {
                promotionItem.applyToViewHolder(holder)
                // Recent-order selections never show the change button, whatever the item allows.
                holder.changeButton.setVisible(false)
                holder.changeButton.setOnClickListener {
                    selectionClickListener?.invoke(promotionIndex, position)
                }
            }
        }
    }

    /**
     * A missing promotion or null selections gives zero rows.
     */
    override fun getItemCount(): Int = when (rootPromotionItem) {
        is Promotion -> viewModel.getPromotionAt(promotionIndex)?.selections?.size ?: 0
        else -> viewModel.getRecentOrderPromotionAt(promotionIndex)?.selections?.size ?: 0
    }

    fun setSelectionClickListener(listener: ((promotionMenuIndex: Int, promotionIndex: Int) -> Unit)?) {
        selectionClickListener = listener
    }

    /**
     * Pizza rows keep the name to one line and hide the detail view while still filling it with
     * the description. Product rows allow two lines and show the detail view with its text
     * cleared. A null pizza leaves the row unchanged.
     */
    private fun PromotionSubItem.applyToViewHolder(holder: ProductDetailViewHolder) {
        // A null type is passed as an empty string; any type other than PIZZA or PRODUCT leaves
        // the holder unchanged.
        when (ItemType.from(this.type.orEmpty())) {
            ItemType.PIZZA -> {
                this.pizza?.let { pizza ->
                    holder.menuImageView.loadImage(url = pizza.imageUrl.orEmpty())
                    holder.nameTextView.maxLines = 1
                    holder.nameTextView.text = pizza.name
                    holder.productDetailTextView.makeGone()
                    holder.productDetailTextView.text = pizza.getPizzaDescription()
                }
            }
            ItemType.PRODUCT -> {
                holder.menuImageView.loadImage(url = this.product?.imageUrl.orEmpty())
                holder.nameTextView.maxLines = 2
                holder.nameTextView.text = this.product?.name
                holder.productDetailTextView.text = null
                holder.productDetailTextView.makeVisible()
            }
            else -> {
                /*Do nothing*/
            }
        }
    }

    /**
     * Fills a row the same way as the PromotionSubItem version, but reads type, pizza and product
     * through getters and builds the pizza text with buildDescriptionText.
     */
    private fun RecentOrderPromotionSubItem.applyToViewHolder(holder: ProductDetailViewHolder) {
        when (ItemType.from(getType().orEmpty())) {
            ItemType.PIZZA -> {
                getPizza()?.let { pizza ->
                    holder.menuImageView.loadImage(url = pizza.imageUrl.orEmpty())
                    holder.nameTextView.maxLines = 1
                    holder.nameTextView.text = pizza.name
                    holder.productDetailTextView.makeGone()
                    holder.productDetailTextView.text = pizza.buildDescriptionText()
                }
            }
            ItemType.PRODUCT -> {
                holder.menuImageView.loadImage(url = getProduct()?.imageUrl.orEmpty())
                holder.nameTextView.maxLines = 2
                holder.nameTextView.text = getProduct()?.name
                holder.productDetailTextView.text = null
                holder.productDetailTextView.makeVisible()
            }
            else -> {
                /*Do nothing*/
            }
        }
    }
}
