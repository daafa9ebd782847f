/*
 * Shows the view model's sauces as a single-choice list. selectedPosition starts at 0 and decides
 * which row is checked. A click moves the selection, rebinds every row and tells the view model
 * which sauce was chosen.
 */
package app.ui.customization2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import com.minor.pizzacompany.R
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel
import com.lanlenia.android.bogo.calnorix.pizzacustomization.SauceViewHolder

class SauceAdapter(
    private val viewModel: BogoPizzaCustomizationViewModel
) : RecyclerView.Adapter<SauceViewHolder>() {

    private var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SauceViewHolder = SauceViewHolder(parent, R.layout.viewholder_pizza_customization_sauce)

    override fun onBindViewHolder(holderBogo: SauceViewHolder, i: Int) {
        holderBogo.itemView?.let { view ->
            holderBogo.sauceItemView.setChecked(selectedPosition == i)
            // The listener captures the bound position i, which onSauceClicked then takes as the
            // new selection.
            view.setOnClickListener { view ->
                onSauceClicked(i, view)
            }
            holderBogo.sauceNameTextView.text = viewModel.sauces.value?.get(i)?.name
        }
        viewModel.sauces.value?.get(i)?.let { sauce ->
            sauce.imageUrl?.let {
                holderBogo.sauceImageView.loadImage(it)
            }
        }
    }

    override fun getItemCount(): Int = viewModel.sauces.value?.size ?: 0

    private fun onSauceClicked(position: Int, view: View) {
        // Keep the previous selected position
        val previous: Int = selectedPosition
        // Get the new position of the sauce item
        selectedPosition = position
        // Example: the selection is 0 and row 2 is tapped, so previous is 0, every row rebinds and
        // selectSauce(2) runs. Tapping row 2 again changes nothing.
        if (previous != position) {
            notifyDataSetChanged()
            viewModel.selectSauce(position)
        }
    }

    /**
     * Sets the selection without notifying, so rows already on screen show it only on their next
     * bind.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
