/*
 * Turns the view model's breakfast products into rows. Each bind reads the product's availability,
 * price, image and name by position, then wires the row's add button. Count changes on that button
 * go back to the view model as a cart add or a cart removal. An unavailable row gets a disabled
 * button with an out-of-service label instead.
 */
package breakfast

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.breakfast.BreakfastListViewModel

class BreakfastListAdapter(
    val viewModel: BreakfastListViewModel
) : RecyclerView.Adapter<BreakfastViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakfastViewHolder {
        return BreakfastViewHolder(parent, R.layout.viewholder_team_chicken_product)
    }

    override fun getItemCount(): Int = viewModel.getProductCount()

    override fun onBindViewHolder(holder: BreakfastViewHolder, position: Int) {
        holder.isAvailable = viewModel.isProductDeliveryAvailable(position)
        holder.bindPrice("฿ ${viewModel.getProductPrice(position)}")
        holder.bindImage(viewModel.getProductImageUrl(position))
        holder.bindName(viewModel.getProductName(position))
        // The listener is cleared first so that a callback left over from the row this holder last
        // showed cannot run while the count is reset below.
        holder.addButton.onProductCountChanged = null

        if (holder.isAvailable) {
            holder.addButton.productCount = viewModel.getProductCartQuantity(position)
            holder.addButton.isEnabled = true
            holder.addButton.onProductCountChanged = { newCount ->
                if (newCount > 0) {
                    viewModel.addToCart(position, newCount)
                } else {
                    viewModel.removeFromCart(position)
                }
            }
        } else {
            holder.addButton.text = holder.itemView.context.getString(R.string.label_out_of_service)
            holder.addButton.onProductCountChanged = null
            holder.addButton.isEnabled = false
        }
    }
}
