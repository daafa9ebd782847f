/*
 * Lists the ingredients the view model reports as removed, each row with its own amount buttons.
 * Default ingredients show a zero price with an included label, and their pre-increase gate
 * answers false. Other ingredients show their size-based price with a per-each label. A check mark
 * tracks whether the row's count is above zero, and every count change is written back to the view
 * model.
 */
package app.ui.customization2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.ext.makeGone
import com.minor.pizzacompany.R
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel
import com.lanlenia.android.bogo.calnorix.pizzacustomization.IngredientViewHolder

class LegacyIngredientAdapter(val viewModel: BogoPizzaCustomizationViewModel) :
    RecyclerView.Adapter<IngredientViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_pizza_customization_ingredient)
    }

    override fun onBindViewHolder(holderBogo: IngredientViewHolder, i: Int) {
        viewModel.getRemovedIngredients()?.get(i)?.let { ingredient ->
            val amount = viewModel.getIngredientAmount(ingredient.id)
            holderBogo.nameTextView.text = ingredient.name
            holderBogo.ingredientImageView.loadImage(ingredient.imageUrl ?: "")
            // Example: a default ingredient shows "+ ฿ 0" whatever the size, while a non-default
            // one shows the price for the selected size.
            holderBogo.priceTextView.text =
                "+ ฿ ${if (ingredient.isDefault) 0 else ingredient.getIngredientPrice(viewModel.getSelectedSize(), viewModel.priceDefaultsIncluded)}"
            holderBogo.priceEachTextView.text = holderBogo.itemView.context.getText(
                if (ingredient.isDefault) R.string.label_included else R.string.label_ea
            )
            holderBogo.ingredientSelectedImageView.makeGone()

            holderBogo.addButton.productCount = amount
            if (amount > 0) holderBogo.ingredientSelectedImageView.setVisibility(View.VISIBLE)
            // Callbacks are reassigned on every bind, so a recycled holder acts on the ingredient
            // it now shows rather than on a previous one.
            holderBogo.addButton.onPreProductCountIncrease = { value,_ ->
                if (ingredient.isDefault) false
                else viewModel.validateMinimumToppings(
                    holderBogo.itemView.context.getString(R.string.alert_maximum_ingredients_count))
            }
            // The check mark shows only while the count is above zero. Binding hides it first,
            // then shows it when the starting count is above zero.
            holderBogo.addButton.onProductCountChanged = {
                if (it <= 0) {
                    holderBogo.ingredientSelectedImageView.setVisibility(View.GONE)
                } else {
                    holderBogo.ingredientSelectedImageView.setVisibility(View.VISIBLE)
                }
            }
            // Increase and decrease both store the amount that the button reports, through the
            // same view model call.
            holderBogo.addButton.onProductCountIncrease = { amount ->
                viewModel.setIngredientAmount(ingredient, amount)
            }
            holderBogo.addButton.onProductCountDecrease = { amount ->
                viewModel.setIngredientAmount(ingredient, amount)
            }
        }
    }

    override fun getItemCount(): Int {
        return viewModel.getRemovedIngredients()?.size ?: 0
    }
}
