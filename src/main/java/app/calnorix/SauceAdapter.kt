/*
 * Shows sauces with exactly one checked row, and tracks that row by position inside the adapter.
 * setSauces replaces the list and redraws every row. A tap on a different row moves the mark,
 * redraws only the old and new rows, then reports the new position to the callback.
 */
package app.calnorix

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.pizza.calnorix.pizzacustomization.SauceViewHolder

class SauceAdapter(
  private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<SauceViewHolder>() {

  private var sauces: List<Sauce> = ArrayList()
  /**
   * Starts on the first row.
   */
  private var selectedPosition: Int = 0

  fun setSauces(value: List<Sauce>) {
    sauces = value
    notifyDataSetChanged()
  }

  private fun onSauceClick(position: Int, view: View) {
    val prevSelectedPosition = selectedPosition
    // Tapping the row that is already checked does nothing and fires no callback.
    if (prevSelectedPosition != position) {
      selectedPosition = position
      notifyItemChanged(prevSelectedPosition)
      notifyItemChanged(position)
      onItemSelected.invoke(position)
    }
  }

  override fun onBindViewHolder(holder: SauceViewHolder, position: Int) {
    holder.itemView.apply {
      holder.sauceItemView.isChecked = selectedPosition == position
      setOnClickListener { view ->
        onSauceClick(position, view)
      }
      holder.sauceNameTextView.text = sauces[position].name ?: ""
      sauces[position].imageUrl?.let { holder.sauceImageView.loadImage(it) }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SauceViewHolder {
    return SauceViewHolder(parent, R.layout.viewholder_pizza_customization_sauce)
  }

  override fun getItemCount(): Int {
    return sauces.size
  }

  /**
   * This only stores the position and triggers no redraw, so call it before setSauces or refresh
   * the rows afterward.
   */
  fun setSelectedPosition(position: Int) {
    selectedPosition = position
  }
}
