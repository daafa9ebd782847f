/*
 * Binds each product row from the view model by position: availability first, then price, image
 * and name, then the add button's count and callback. The availability flag set by
 * updateAvailability decides whether the button is wired to the cart or zeroed and disabled.
 */
package app.checkout

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.promotionandproduct.PromotionsAndProductsViewModel

class ProductAdapter(val viewModel: PromotionsAndProductsViewModel) :
    RecyclerView.Adapter<ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent, R.layout.viewholder_dessert_and_drink_product)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.updateAvailability(viewModel.isProductAvailable(position))
        holder.price = "฿ " + viewModel.getProductPrice(position)
        holder.imageUrl = viewModel.getProductImageUrl(position)
        holder.name = viewModel.getProductName(position)

        // Detach the previous binding's callback before changing productCount, so a recycled
        // holder carries no listener from another position while it is updated.
        holder.addButton.onProductCountChanged = null
        if (holder.isAvailable) {

            holder.addButton.productCount = viewModel.getProductCartQuantity(position)
            holder.addButton.isEnabled = true
            // A count above zero adds that many of this position's product to the cart; zero or
            // less selects the product instead.
            holder.addButton.onProductCountChanged = { count ->
                if (count > 0) viewModel.addToCart(position, count)
                else viewModel.selectProduct(position)
            }
        } else {
            holder.addButton.productCount = 0
            holder.addButton.onProductCountChanged = null
            holder.addButton.isEnabled = false
        }


    }

    override fun getItemCount(): Int {
        return viewModel.getProductCount()
    }
}
