/*
 * Lists the pizza's selected ingredients from the view model, one row per entry, and lets the user
 * change each amount. Each bind fills in the name, the image and a price for the selected size,
 * and hides the selection mark. It also wires the count button so that changes go straight back to
 * the view model through setIngredientAmount.
 */
package app.ui.customization2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.ext.makeGone
import com.minor.pizzacompany.R
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel
import com.lanlenia.android.bogo.calnorix.pizzacustomization.IngredientViewHolder

class IngredientAdapter(
    val viewModel: BogoPizzaCustomizationViewModel
) : RecyclerView.Adapter<IngredientViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder = IngredientViewHolder(parent, R.layout.viewholder_pizza_customization_ingredient)

    override fun onBindViewHolder(holderBogo: IngredientViewHolder, i: Int) {
        // Nothing is bound when the list or the entry is null. The item count uses the same list,
        // so positions stay in range while that list is unchanged.
        viewModel.getSelectedIngredients()?.get(i)?.let { ingredient ->
            holderBogo.nameTextView.text = ingredient.name
            holderBogo.ingredientImageView.loadImage(ingredient.imageUrl ?: "")
            holderBogo.priceTextView.text = "+ ฿ ${ingredient.getIngredientPrice(viewModel.getSelectedSize(), viewModel.priceDefaultsIncluded)}"
            holderBogo.ingredientSelectedImageView.makeGone()

            holderBogo.addButton.productCount = viewModel.getIngredientAmount(ingredient.id)
            // Gate before an increase. A New Yorker crust always answers true; other crusts defer
            // to the view model's topping check, which receives the maximum-ingredients alert
            // text.
            holderBogo.addButton.onPreProductCountIncrease = { value,_ ->
                if (viewModel.isNewYorkerCrust()) {
                    true
                } else {
                    viewModel.validateMinimumToppings(holderBogo.itemView.context.getString(R.string.alert_maximum_ingredients_count))
                }
            }
            holderBogo.addButton.onProductCountIncrease = { amount ->
                viewModel.setIngredientAmount(ingredient, amount)
            }
            holderBogo.addButton.onProductCountDecrease = { amount ->
                viewModel.setIngredientAmount(ingredient, amount)
            }
        }
    }

    override fun getItemCount(): Int = viewModel.getSelectedIngredients()?.size ?: 0
}
