/*
 * Binds each grid cell to the view model by position and reports a tap through onItemSelected. The
 * row count, image, price and name all come from the view model.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping

import android.os.SystemClock
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import app.ui.ext.lastClickTime
import app.ui.ext.loadImage

class ToppingAdapter constructor(private val viewModel: PizzaToppingViewModel): RecyclerView.Adapter<ToppingViewHolder>() {
    /**
     * Set by the fragment; it receives the bound position of the tapped cell.
     */
    var onItemSelected: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ToppingViewHolder, position: Int) {
        holder.apply {
            pizzaImageView.loadImage(viewModel.getImageUrl(position))
            // The price text is shown after the ฿ sign and a space.
            setPrice("฿ ${viewModel.getPriceText(position)}")
            setName(viewModel.getItemName(position))

            // Clicks within 500 ms of the previous one are ignored
            itemView.apply {
                setOnClickListener {
                    // lastClickTime is updated on every tap, even an ignored one, so taps 400 ms
                    // apart are all ignored after the first accepted one.
                    if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                        // The cell is disabled while the callback runs and re-enabled when it
                        // returns.
                        isEnabled = false
                        onItemSelected?.invoke(position)
                        isEnabled = true
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            btPizzaSelect.apply {
                // The select button gets the same guard and shares the same lastClickTime, so a
                // tap on the cell and one on the button within 500 ms count as one.
                setOnClickListener {
                    if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                        isEnabled = false
                        onItemSelected?.invoke(position)
                        isEnabled = true
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToppingViewHolder {
        return ToppingViewHolder(parent, R.layout.viewholder_pizza)
    }

    override fun getItemCount(): Int {
        // Read from the view model on each call, so the grid picks up a new size after
        // notifyDataSetChanged.
        return viewModel.itemCount
    }
}
