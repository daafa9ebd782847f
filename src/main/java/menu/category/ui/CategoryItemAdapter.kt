/*
 * Binds each product row by index, reading availability, image, name, price and cart quantity from
 * the view model. Count changes on a row's add button go back to the view model's addProductToCart
 * or removeFromCart for that index. Holders are recycled, so each bind resets the button's
 * listener and count and does not rely on earlier state.
 */
package menu.category.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.ext.updateMargins
import com.minor.pizzacompany.R
import com.lanlenia.android.menucategory.CategoryViewModel
import com.lanlenia.android.menucategory.ProductViewHolder

class CategoryItemAdapter(
    private val context: Context,
    private val viewModel: CategoryViewModel
) : RecyclerView.Adapter<ProductViewHolder>() {

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {

        // Set first, because the branch below reads holder.isEnabled.
        holder.setItemEnabled(viewModel.isProductAvailable(position))

        // Row 0 gets activity_horizontal_margin on its left and every later row gets
        // activity_horizontal_margin_divided2, and toInt drops the fraction of the pixel value.
        holder.itemView.updateMargins(
            left = (
                    if (position == 0) {
                        context.resources.getDimension(R.dimen.activity_horizontal_margin)
                    } else {
                        context.resources.getDimension(R.dimen.activity_horizontal_margin_divided2)
                    }
                    ).toInt()
        )

        holder.menuImageView.loadImage(viewModel.getProductImageUrl(position))
        holder.nameTextView.text = viewModel.getProductName(position)
        holder.priceTextView.text =
            context.getString(R.string.label_thb_string, viewModel.getProductPrice(position).toString())

        // Clearing the listener first means that, if assigning productCount below fires a
        // callback, it cannot reach the lambda bound for this holder's previous position.
        holder.addButton.onProductCountChanged = null

        if (holder.isEnabled) {
            holder.addButton.productCount = viewModel.getCartQuantity(position)

            // The lambda keeps the position from bind time. A count of 3 calls
            // addProductToCart(position, 3), and a count of 0 or less calls
            // removeFromCart(position).
            holder.addButton.onProductCountChanged = {
                if (it > 0) {
                    viewModel.addProductToCart(position, it)
                } else {
                    viewModel.removeFromCart(position)
                }

            }

        } else {
            holder.addButton.onProductCountChanged = null
            // An unavailable row always shows 0 and sends no changes.
            holder.addButton.productCount = 0
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(parent)

    override fun getItemCount(): Int = viewModel.getProductCount()
}
