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

        // Set first, because the branch below reads holder.isAvailable.
        holder.setAvailable(viewModel.isProductAvailable(position))

        // The first item gets the full horizontal margin and the rest half. It is set on every
        // bind because holders are recycled.
        holder.itemView.updateMargins(
            left = (
                    if (position == 0) {
                        context.resources.getDimension(R.dimen.activity_horizontal_margin)
                    } else {
                        context.resources.getDimension(R.dimen.activity_horizontal_margin_divided2)
                    }
                    ).toInt()
        )

        holder.productImageView.loadImage(viewModel.getProductImageUrl(position))
        holder.productNameView.text = viewModel.getProductName(position)
        holder.priceView.text =
            context.getString(R.string.label_thb_string, viewModel.getProductPrice(position).toString())

        // Cleared before the count is set, so a recycled holder's listener from an earlier
        // position is not triggered.
        holder.productCountView.setOnProductCountChanged(null)

        if (holder.isAvailable) {
            holder.productCountView.setProductCount(viewModel.getCartQuantity(position))

            // A positive count adds or updates the cart line; zero or less removes it.
            holder.productCountView.setOnProductCountChanged {
                if (it > 0) {
                    viewModel.addProductToCart(position, it)
                } else {
                    viewModel.removeFromCart(position)
                }

            }

        } else {
            // Unavailable products take no input and always show zero.
            holder.productCountView.setOnProductCountChanged(null)
            holder.productCountView.setProductCount(0)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(parent)

    override fun getItemCount(): Int = viewModel.getProductCount()
}
