/*
 * Binds dessert and drink rows from the view model by position and wires each row's add button to
 * the cart. Each bind first clears the button callback. It then either restores the cart quantity
 * and installs a new callback for that position, or, when delivery is unavailable, zeroes and
 * disables the button.
 */
package app.mirivo.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.pizzaandproduct.MiriVoViewModel

class DessertAndDrinkAdapter(val viewModel: MiriVoViewModel) : RecyclerView.Adapter<DessertAndDrinkViewHolder>() {
    override fun onBindViewHolder(holder: DessertAndDrinkViewHolder, position: Int) {
        holder.available = viewModel.isProductDeliveryAvailable(position)
        holder.setPrice("฿ ${viewModel.getProductPrice(position)}")
        holder.setImageUrl(viewModel.getProductImageUrl(position))
        holder.setName(viewModel.getProductName(position))
        
        // Dropping the callback before productCount is reassigned keeps a recycled holder from
        // carrying a listener tied to its previous position.
        holder.addButton.onProductCountChanged = null
        
        if (holder.available) {
            holder.addButton.productCount = viewModel.getCartQuantity(position)
            holder.addButton.isEnabled = true
            // Captures this bind's position; a count of 0 removes the item instead of adding it.
            holder.addButton.onProductCountChanged = { count ->
                if (count > 0) {
                    viewModel.addToCart(position, count)
                } else {
                    viewModel.removeFromCart(position)
                }
            }
        } else {
            holder.addButton.productCount = 0
            holder.addButton.onProductCountChanged = null
            holder.addButton.isEnabled = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DessertAndDrinkViewHolder {
        return DessertAndDrinkViewHolder(parent, R.layout.viewholder_dessert_and_drink_product)
    }

    override fun getItemCount(): Int {
        return viewModel.productCount
    }
}
