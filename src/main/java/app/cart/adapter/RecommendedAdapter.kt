/*
 * Lists recommended products from the view model's products LiveData as cards that can add the
 * product to the cart or open its category. Each row is read by position from the LiveData's
 * current value at bind time. Each card is enabled or disabled by delivery availability for that
 * position.
 */
package app.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.viewholder.RecommendedItemViewHolder
import com.minor.pizzacompany.R
import com.lanlenia.android.cart.CartViewModel

class RecommendedAdapter(private val viewModel: CartViewModel) :
        RecyclerView.Adapter<RecommendedItemViewHolder>() {

    private var categoryClickListener: ((categoryId: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedItemViewHolder {
        return RecommendedItemViewHolder(
                parent,
                R.layout.item_recommended
        )
    }

    override fun onBindViewHolder(holder: RecommendedItemViewHolder, position: Int) {
        // A null list or a null entry binds nothing. Quantity is set to 1 on the product object
        // itself before any add, so one tap adds a single unit.
        viewModel.getProductsLiveData().value?.get(position)?.let { product ->
            product.quantity = 1

            holder.itemImageView.loadImage(url = product.imageUrl.orEmpty())
            holder.itemName.text = product.name
            holder.itemPrice.text = "\u0E3F ${product.price}"

            holder.addItemToCartButton.setOnClickListener {
                // Taps do nothing while the holder is disabled. The state comes from updateEnabled
                // below, which runs after both listeners are attached.
                if (holder.enabled) {
                    // Detach the listener so the product is added only once
                    it.setOnClickListener(null)
                    viewModel.addProduct(product, position)
                    viewModel.trackProductAdded(product)
                }
            }

            holder.moreRecommendedItemButton.setOnClickListener {
                if (holder.enabled) {
                    // A product with no categoryId reports -1.
                    categoryClickListener?.invoke(product.categoryId ?: -1)
                }
            }
            holder.updateEnabled(viewModel.isDeliveryAvailableForProduct(position))
        }
    }

    override fun getItemCount(): Int {
        // A null list value gives zero cards.
        return viewModel.getProductsLiveData().value?.size ?: 0
    }

    fun setCategoryClickListener(listener: ((categoryId: Int) -> Unit)?) {
        categoryClickListener = listener
    }
}
