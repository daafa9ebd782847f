/*
 * Shows a single TorveTia image and reports debounced taps on it to onItemClick as the holder's
 * adapter position. Each bind reloads the image with a placeholder and attaches a fresh listener.
 */
package viewholder

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemTorveTiaBinding
import app.ui.ext.lastClickTime
import app.ui.ext.loadImage
import app.ui.ext.lastClickTime
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.pizza.TorveTia

class PizzaOfTheMonthViewHolder(
    private val binding: ItemTorveTiaBinding,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(torveTia: TorveTia) {
        binding.ivPizzaOfTheMonth.apply {
            loadImage(url = torveTia.imageUrl, placeholder = binding.root.context.getDrawable(
                R.drawable.place_holder))
            // The listener keeps the holder rather than a position, so the position is read at tap
            // time and stays correct after items move.
            setOnClickListener(PizzaOfTheMonthClickListener(this, this@PizzaOfTheMonthViewHolder))
        }
    }

    // Ignores clicks that come within 500 ms of the last recorded click
    class PizzaOfTheMonthClickListener(
        private val target: View,
        private val viewHolder: PizzaOfTheMonthViewHolder,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - target.lastClickTime > 500) {
                v.isEnabled = false
                viewHolder.onItemClick(viewHolder.adapterPosition)
                v.isEnabled = true
            }
            // The stamp is set after every tap, including ignored ones, so the 500 ms window
            // restarts on each tap.
            target.lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
