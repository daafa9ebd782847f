/*
 * Shows the ingredients that the view model returns for the half given at construction. Every bind
 * and the row count call getHalfIngredients again, so the list must not shrink between the count
 * and a bind.
 */
package app.calnorix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import com.minor.pizzacompany.R
import com.lanlenia.android.pizza.calnorix.IngredientViewHolder
import com.lanlenia.android.pizza.calnorix.CalnoRixViewModel
import model.HalfSelection

internal class HalfIngredientAdapter(
  private val viewModel: CalnoRixViewModel,
  private val half: HalfSelection
) : RecyclerView.Adapter<IngredientViewHolder>() {

  override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
    // A null imageUrl is passed on as an empty string.
    holder.ingredientImageView.loadImage(viewModel.getHalfIngredients(half)[position].imageUrl ?: "")
    holder.ingredientNameTextView.text = viewModel.getHalfIngredients(half)[position].name
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
    return IngredientViewHolder(parent, R.layout.viewholder_ingredients)
  }

  override fun getItemCount(): Int {
    return viewModel.getHalfIngredients(half).size
  }
}
