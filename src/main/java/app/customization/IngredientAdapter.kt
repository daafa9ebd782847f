/*
 * Fills a list of removable ingredient rows from the view model's removedIngredients, showing
 * name, image, price and a counter in each row. Every bind reads amounts and prices from the view
 * model, and each counter change is written back with setIngredientAmount, so the adapter keeps no
 * state of its own.
 */
package app.customization

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.ext.setGoneOrVisible
import com.minor.pizzacompany.R
import com.lanlenia.android.pizza.calnorix.pizzacustomization.IngredientViewHolder
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel

internal class IngredientAdapter(
    val viewModel: PizzaCustomizationViewModel
) : RecyclerView.Adapter<IngredientViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_pizza_customization_ingredient)
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        // A null list binds nothing, leaving whatever a recycled row showed before.
        viewModel.removedIngredients?.get(position)?.let { ingredient ->
            val ingredientAmount = viewModel.getIngredientAmount(ingredient.id)
            holder.nameTextView.text = ingredient.name
            holder.ingredientImageView.loadImage(ingredient.imageUrl.orEmpty())
            // Default ingredients cost nothing, and others are priced by the selected size and the
            // editable flag, so a default row reads "+ ฿ 0" beside the included label.
            val price = if (ingredient.isDefault) 0 else ingredient.getIngredientPrice(viewModel.selectedSize, viewModel.editable)
            holder.priceTextView.text = "+ ฿ $price"
            holder.priceEachTextView.text = holder.itemView.context.getText(
                if (ingredient.isDefault) R.string.label_included else R.string.label_ea
            )
            holder.ingredientSelectedImageView.setGoneOrVisible(ingredientAmount <= 0)

            holder.addButton.productCount = ingredientAmount
            // Default ingredients cannot be increased
            holder.addButton.onPreProductCountIncrease = { _, _ ->
                if (!ingredient.isDefault) {
                    // The returned flag decides whether the increase goes ahead, and the alert
                    // text is handed over with the check.
                    viewModel.validateIngredientCount(holder.itemView.context.getString(R.string.alert_maximum_ingredients_count))
                } else {
                    false
                }
            }
            // Keeps the selected mark in step with taps after binding, by the same zero-or-less
            // rule applied on bind.
            holder.addButton.onProductCountChanged = { count ->
                if (count <= 0) {
                    holder.ingredientSelectedImageView.visibility = View.GONE
                } else {
                    holder.ingredientSelectedImageView.visibility = View.VISIBLE
                }
            }
            holder.addButton.onProductCountIncrease = { count ->
                viewModel.setIngredientAmount(ingredient, count)
            }
            holder.addButton.onProductCountDecrease = { count ->
                viewModel.setIngredientAmount(ingredient, count)
            }
        }
    }

    override fun getItemCount() = viewModel.removedIngredients?.size ?: 0
}
