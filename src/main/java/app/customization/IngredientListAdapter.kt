/*
 * Fills the list of ingredients already on the pizza from the view model's addedIngredients. Each
 * row is marked selected and shows the size-based price even for default ingredients. Counter
 * changes go back through setIngredientAmount, but nothing here updates the selected mark when the
 * count changes.
 */
package app.customization

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.ext.setVisible
import com.minor.pizzacompany.R
import com.lanlenia.android.pizza.calnorix.pizzacustomization.IngredientViewHolder
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel

internal class IngredientListAdapter(
    val viewModel: PizzaCustomizationViewModel
) : RecyclerView.Adapter<IngredientViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_pizza_customization_ingredient)
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        // When addedIngredients is null nothing is bound, and getItemCount then reports zero rows.
        viewModel.addedIngredients?.get(position)?.let { ingredient ->
            holder.nameTextView.text = ingredient.name
            holder.priceTextView.text = "+ ฿ ${ingredient.getIngredientPrice(viewModel.selectedSize, viewModel.editable)}"
            holder.ingredientImageView.loadImage(ingredient.imageUrl.orEmpty())
            holder.ingredientSelectedImageView.setVisible()

            holder.addButton.productCount = viewModel.getIngredientAmount(ingredient.id)
            // While default ingredients are in use, increasing is always allowed
            holder.addButton.onPreProductCountIncrease = { _, _ ->
                if (!viewModel.useDefaultIngredients) {
                    // Outside default-ingredient mode, the view model decides whether the count
                    // may rise, with the alert text supplied.
                    viewModel.validateIngredientCount(holder.itemView.context.getString(R.string.alert_maximum_ingredients_count))
                } else {
                    true
                }
            }
            // Increase and decrease both store the new absolute count rather than a step, so the
            // view model holds the same number the counter shows.
            holder.addButton.onProductCountIncrease = { count ->
                viewModel.setIngredientAmount(ingredient, count)
            }
            holder.addButton.onProductCountDecrease = { count ->
                viewModel.setIngredientAmount(ingredient, count)
            }
        }
    }

    override fun getItemCount() = viewModel.addedIngredients?.size ?: 0
}
