/*
 * Shows the view model's sauces as a single-choice list, with the checked row tracked locally by
 * position. A click on a new row moves the check and then tells the view model which index was
 * picked.
 */
package app.customization

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import com.minor.pizzacompany.R
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel
import com.lanlenia.android.pizza.calnorix.pizzacustomization.SauceViewHolder

class SauceAdapter(private val viewModel: PizzaCustomizationViewModel) : RecyclerView.Adapter<SauceViewHolder>() {
    /**
     * Starts at the first sauce until a click or setSelectedPosition changes it.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SauceViewHolder {
        return SauceViewHolder(parent, R.layout.viewholder_pizza_customization_sauce)
    }

    override fun getItemCount() = viewModel.sauces.value?.size ?: 0

    private fun onSauceClicked(position: Int, It: View) {
        if (selectedPosition != position) {
            selectedPosition = position
            // Rebinding every row clears the old check and sets the new one.
            notifyDataSetChanged()
            viewModel.selectSauce(position)
        }
    }

    override fun onBindViewHolder(holder: SauceViewHolder, position: Int) {
        holder.itemView.apply {
            holder.sauceItemView.isChecked = selectedPosition == position
            setOnClickListener { i -> onSauceClicked(position, i) }
        }

        holder.sauceNameTextView.text = viewModel.sauces.value?.get(position)?.name.orEmpty()
        viewModel.sauces.value?.get(position)?.imageUrl?.let { holder.sauceImageView.loadImage(it) }
    }

    /**
     * Only stores the index, so callers must refresh the list for the check to move.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
