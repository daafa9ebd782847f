/*
 * Binds list rows straight from the view model by position and takes the row count from
 * pizzaCount, so the adapter keeps no copy of the data. Its owner has to notify it when pizzaList
 * changes. A tap on the whole row and a tap on the select button both pass the row position to
 * onItemClickListener, and only the button tap is debounced.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import app.ui.ext.lastClickTime
import app.ui.ext.loadImage
import app.ui.ext.lastClickTime

class ToppingAdapter(
    private val viewModel: BogoPizzaToppingViewModel
) : RecyclerView.Adapter<PizzaViewHolder>() {

    /**
     * Stays null until the owner sets it, and while it is null taps do nothing.
     */
    var onItemClickListener:((Int)->Unit)? = null


    override fun getItemCount(): Int = viewModel.pizzaCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PizzaViewHolder {
        return PizzaViewHolder(parent, R.layout.viewholder_pizza)
    }

    override fun onBindViewHolder(holder: PizzaViewHolder, position: Int) {
        holder.pizzaImage.loadImage(viewModel.getImageUrl(position))
        // Prefixes the price with the baht sign. A missing price shows only the sign and a space.
        holder.setPriceText("฿ ${viewModel.getPriceText(position)}")
        holder.setPizzaName(viewModel.getPizzaName(position))
        // Captures the position at bind time, so a row is reported with the index it was last
        // bound at.
        holder.itemView.setOnClickListener { notifyItemClicked(position,it) }
        val button = holder.selectButton
        // Ignores repeated taps within 500 ms; the last click time is kept on the button itself
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The time is stored even for ignored taps. With a last click at 1000 and a tap at
                // 1300, the gap is 300, which is not over 500, so the tap is dropped. The next tap
                // must then come more than 500 after 1300.
                if (SystemClock.elapsedRealtime() - button.lastClickTime > 500L) {
                    v.isEnabled = false
                    onItemClickListener?.invoke(position)
                    v.isEnabled = true
                }
                button.lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    private fun notifyItemClicked(position: Int, view:View) {
        onItemClickListener?.invoke(position)
    }

}
