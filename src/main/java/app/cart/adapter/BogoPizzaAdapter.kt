package app.cart.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.textutil.formatInt
import app.ui.ext.loadImage
import app.ui.ext.setInvisible
import app.ui.ext.makeVisible
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisible
import app.viewholder.BogoPizzaViewHolder
import com.minor.pizzacompany.R
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza

/**
 * Shows the two pizzas of the BOGO set at setIndex, first pizza in row 0 and second in row 1.
 */
internal class BogoPizzaAdapter(
        private val viewModel: CartViewModel,
        private val setIndex: Int
) : RecyclerView.Adapter<BogoPizzaViewHolder>() {

    private var clickListener: ((Int, Int) -> Unit)? = null

    override fun getItemCount(): Int = 2

    override fun onBindViewHolder(holder: BogoPizzaViewHolder, position: Int) {
        // If the set is missing, the holder is left showing whatever it was last bound to.
        val set = viewModel.getBogoPizzaAt(setIndex) ?: return
        when (position) {
            0 -> bindPizza(holder, set, set.firstPizza, position)
            1 -> bindPizza(holder, set, set.secondPizza, position)
            else -> bindPizza(holder, set, set.firstPizza, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BogoPizzaViewHolder =
            BogoPizzaViewHolder(parent, R.layout.viewholder_cart_bogo_set_item)

    fun setClickListener(callback: ((Int, Int) -> Unit)?) {
        clickListener = callback
    }

    private fun bindPizza(
            holder: BogoPizzaViewHolder,
            pizzaSet: BogoPizza,
            pizza: Pizza?,
            position: Int
    ) {
        // A null pizza leaves the row unbound, including the change button's click listener.
        pizza?.let {
            holder.pizzaImageView.loadImage(pizza.getSelectedToppingImageOrNull() ?: "")
            holder.pizzaNameTextView.maxLines = 1
            holder.pizzaNameTextView.text = pizza.name
            holder.pizzaDetailTextView.setVisible(pizza.pizzaCrustText.isNotEmpty())
            holder.pizzaDetailTextView.text = pizza.pizzaCrustText
            holder.stickerDetailTextView.setGoneOrVisible(pizza.dorlaZoText.isNullOrEmpty())
            holder.stickerDetailTextView.text = pizza.dorlaZoText
            holder.subDetailTextView.setVisible(pizza.getPizzaSubDescription().isNotEmpty())
            holder.subDetailTextView.text = pizza.getPizzaSubDescription()

            // With freeTotalPizzaIndex 1, row 0 shows firstPizzaTotalPrice, and row 1 shows
            // secondPizzaBasePrice as the free price plus secondPizzaIngredientsPrice as an extra
            // charge.
            if (position == pizzaSet.freeTotalPizzaIndex) {
                val basePrice = if (position == 0) {
                    pizzaSet.firstPizzaBasePrice
                } else {
                    pizzaSet.secondPizzaBasePrice
                }

                val afterPromotionPrice = if (position == 0) {
                    pizzaSet.firstPizzaIngredientsPrice
                } else {
                    pizzaSet.secondPizzaIngredientsPrice
                }

                holder.freeLabelTextView.makeVisible()
                holder.freePriceTextView.makeVisible()
                holder.freePriceTextView.text = holder.itemView.context.getString(
                        R.string.bogo_pizza_price,
                        (basePrice.formatInt() + " ")
                )
                holder.pizzaPriceTextView.setInvisible()
                // The extra ingredients price is shown only when it is non-zero.
                holder.pizzaPriceTextView.setVisible(afterPromotionPrice != 0)
                holder.pizzaPriceTextView.text = holder.itemView.context.getString(
                        R.string.bogo_additional_ingredient_price,
                        afterPromotionPrice.formatInt()
                )
            } else {
                val pizzaPrice = if (position == 0) {
                    pizzaSet.firstPizzaTotalPrice
                } else {
                    pizzaSet.secondPizzaTotalPrice
                }
                holder.freeLabelTextView.setInvisible()
                holder.freePriceTextView.setInvisible()
                holder.pizzaPriceTextView.makeVisible()
                holder.pizzaPriceTextView.text = holder.itemView.context.getString(
                        R.string.bogo_pizza_price,
                        pizzaPrice.formatInt()
                )
            }
            // Reports the set index and the row (0 or 1). The listener is read at click time, so
            // one set after binding still applies.
            holder.changeButton.setOnClickListener { onSetClicked(position, it) }
        }
    }

    private fun onSetClicked(position: Int, view: View) {
        // With no listener set, the click does nothing.
        clickListener?.invoke(setIndex, position)
    }
}
