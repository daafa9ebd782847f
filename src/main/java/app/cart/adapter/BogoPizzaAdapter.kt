/*
 * Binds the two pizzas of one buy-one-get-one cart set, chosen by setIndex, into a fixed two-row
 * list: row 0 is the first pizza and row 1 is the second. Every bind reads the set fresh from
 * CartViewModel. The set's free index decides whether a row shows the free label with base and
 * ingredient prices, or the plain total price. Taps on a row's change button go out through the
 * setClickListener callback as the set index and row position.
 */
package app.cart.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.textutil.formatNumber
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

internal class BogoPizzaAdapter(
        private val viewModel: CartViewModel,
        private val setIndex: Int
) : RecyclerView.Adapter<BogoPizzaViewHolder>() {

    /**
     * Read at click time, so a listener set after binding still receives taps; null makes taps do
     * nothing.
     */
    private var clickListener: ((Int, Int) -> Unit)? = null

    /**
     * Always two rows, even when the set or one of its pizzas is missing.
     */
    override fun getItemCount(): Int = 2

    override fun onBindViewHolder(holder: BogoPizzaViewHolder, position: Int) {
        // With no set at this index the holder keeps whatever a previous bind left in its views.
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
        // A null pizza skips all binding, including the change button's click listener.
        pizza?.let {
            holder.bogoPizzaImageView.loadImage(pizza.selectedToppingImageOrNull ?: "")
            holder.bogoPizzaNameTextView.maxLines = 1
            holder.bogoPizzaNameTextView.text = pizza.name
            holder.bogoPizzaDetailTextView.setVisible(pizza.pizzaCrustText.isNotEmpty())
            holder.bogoPizzaDetailTextView.text = pizza.pizzaCrustText
            // Unlike the setVisible calls around it, setGoneOrVisible is passed the empty test
            // rather than the non-empty one.
            holder.bogoDorlaZoDetailTextView.setGoneOrVisible(pizza.dorlaZoText.isNullOrEmpty())
            holder.bogoDorlaZoDetailTextView.text = pizza.dorlaZoText
            holder.bogoPizzaSubDetailTextView.setVisible(pizza.getPizzaSubDescription().isNotEmpty())
            holder.bogoPizzaSubDetailTextView.text = pizza.getPizzaSubDescription()

            // Only the row matching the set's free index gets the promotional layout; e.g. with a
            // free index of 1, row 0 shows its total price and row 1 shows the free label.
            if (position == pizzaSet.getFreeTotalPizzaIndex()) {
                val basePrice = if (position == 0) {
                    pizzaSet.getFirstPizzaBasePrice()
                } else {
                    pizzaSet.getSecondPizzaBasePrice()
                }

                val afterPromotionPrice = if (position == 0) {
                    pizzaSet.getFirstPizzaIngredientsPrice()
                } else {
                    pizzaSet.getSecondPizzaIngredientsPrice()
                }

                holder.freeLabelTextView.makeVisible()
                holder.bogoFreePriceTextView.makeVisible()
                holder.bogoFreePriceTextView.text = holder.itemView.context.getString(
                        R.string.bogo_pizza_price,
                        (basePrice.formatNumber() + " ")
                )
                // Hidden first, then shown only for a non-zero ingredients price, so a free pizza
                // with no extra ingredients shows no second price.
                holder.bogoPizzaPriceTextView.setInvisible()
                holder.bogoPizzaPriceTextView.setVisible(afterPromotionPrice != 0)
                holder.bogoPizzaPriceTextView.text = holder.itemView.context.getString(
                        R.string.bogo_additional_ingredient_price,
                        afterPromotionPrice.formatNumber()
                )
            } else {
                val pizzaPrice = if (position == 0) {
                    pizzaSet.getFirstPizzaTotalPrice()
                } else {
                    pizzaSet.getSecondPizzaTotalPrice()
                }
                // Both branches set every label and price view because holders are recycled
                // between rows with different free states.
                holder.freeLabelTextView.setInvisible()
                holder.bogoFreePriceTextView.setInvisible()
                holder.bogoPizzaPriceTextView.makeVisible()
                holder.bogoPizzaPriceTextView.text = holder.itemView.context.getString(
                        R.string.bogo_pizza_price,
                        pizzaPrice.formatNumber()
                )
            }
            holder.changeButton.setOnClickListener { onSetClicked(position, it) }
        }
    }

    private fun onSetClicked(position: Int, view: View) {
        clickListener?.invoke(setIndex, position)
    }
}
