/*
 * Lists the view model's selectedIngredients with image and name, reading the list live on each
 * bind and count. The adapter sends no change notices itself, so the code that changes the
 * selection must refresh it.
 */
package app.calnorix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import com.minor.pizzacompany.R
import com.lanlenia.android.pizza.calnorix.IngredientViewHolder
import com.lanlenia.android.pizza.calnorix.CalnoRixViewModel

internal class IngredientAdapter(
  private val viewModel: CalnoRixViewModel
) : RecyclerView.Adapter<IngredientViewHolder>() {

  override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
    // A null imageUrl becomes an empty string here.
    holder.ingredientImageView.loadImage(viewModel.selectedIngredients[position].imageUrl ?: "")
    holder.ingredientNameTextView.text = viewModel.selectedIngredients[position].name
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
    return IngredientViewHolder(parent, R.layout.viewholder_ingredients)
  }

  override fun getItemCount(): Int {
    return viewModel.selectedIngredients.size
  }
}
