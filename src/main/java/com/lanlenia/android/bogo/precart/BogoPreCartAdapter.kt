/*
 * Shows a fixed three-row list: a header filled from the promotion config text, then one row each
 * for the first and second pizza of the set. Every row reads its values from the view model each
 * time it is bound. Each position plays a fade-and-slide entrance once, tracked in
 * animatedPositions. A pizza row's change button reports that pizza's index (0 or 1) to the
 * listener registered through setOnItemClickListener.
 */
package com.lanlenia.android.bogo.precart

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.textutil.formatNumber
import app.ui.ext.loadImage
import app.ui.ext.makeGone
import app.ui.ext.setVisible
import app.ui.ext.setVisible
import app.ui.ext.updateMargins
import app.ui.util.actionBarHeight
import com.minor.pizzacompany.R

class BogoPreCartAdapter(
    private val context: Context,
    private val viewModel: BogoPreCartViewModel
) : RecyclerView.Adapter<BogoPizzaViewHolder>() {

    /**
     * getItemViewType and onCreateViewHolder both use these two constants, so the returned type
     * decides which layout gets inflated.
     */
    private val headerViewType = 0
    private val pizzaViewType = 1

    /**
     * Records the positions that have already animated, so rebinding or scrolling back does not
     * replay the entrance. Entries are never removed here.
     */
    private val animatedPositions = SparseBooleanArray()

    private var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Always one header plus two pizzas, even before the view model holds a set; in that case the
     * rows show empty text and zero prices.
     */
    override fun getItemCount() = 3

    override fun getItemViewType(position: Int): Int = if (position == 0) headerViewType else pizzaViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BogoPizzaViewHolder {
        val layoutId = when (viewType) {
            headerViewType -> R.layout.layout_bogo_pre_cart_header
            else -> R.layout.viewholder_bogo_pizza_item
        }
        return BogoPizzaViewHolder(parent, layoutId)
    }

    override fun onBindViewHolder(holder: BogoPizzaViewHolder, position: Int) {
        animateItem(holder.itemView, position)
        when (getItemViewType(position)) {
            headerViewType -> {
                holder.promotionNameTextView.text = viewModel.getBogoDescriptionTitle()
                holder.promotionDetailTextView.text = viewModel.getBogoDescriptionHeader()
                holder.promotionAvailableTextView.text = viewModel.getBogoDescriptionDate()
            }
            pizzaViewType -> {
                // Position 0 is the header, so pizzas start at index 0 after it.
                val pizzaPosition = position - 1
                holder.menuImageView.loadImage(viewModel.getImageUrl(pizzaPosition))
                holder.bogoPizzaNameTextView.text = viewModel.getName(pizzaPosition)
                holder.bogoPizzaNameTextView.maxLines = 1
                holder.bogoPizzaDetailTextView.apply {
                    text = viewModel.getDescription(pizzaPosition)
                    setVisible()
                }
                // The cheaper pizza is the free one: it shows the free label and only its
                // ingredient surcharge, hidden when zero. The other pizza shows its full total.
                // For example, with base prices 300 and 400, index 0 is free and index 1 shows its
                // total.
                val isPriceBetter = viewModel.isPriceLower(pizzaPosition)
                if (isPriceBetter) {
                    val price = viewModel.getIngredientsPrice(pizzaPosition)
                    holder.freeLabelTextView.setVisible()
                    holder.bogoPizzaPriceTextView.setVisible(price != 0)
                    holder.bogoPizzaPriceTextView.text =
                        context.getString(R.string.bogo_additional_ingredient_price, price.formatNumber())
                } else {
                    val price = viewModel.getTotalPrice(pizzaPosition)
                    holder.freeLabelTextView.makeGone()
                    holder.bogoPizzaPriceTextView.setVisible()
                    holder.bogoPizzaPriceTextView.text =
                        context.getString(R.string.bogo_pizza_price, price.formatNumber())
                }

                // Only position 2 gets a bottom margin of twice the action bar height; the other
                // pizza row gets the half-margin dimension. Both branches set the margin because
                // recycled holders keep their old one.
                if (position == itemCount - 1) {
                    holder.itemView.updateMargins(bottom = context.actionBarHeight * 2)
                } else {
                    holder.itemView.updateMargins(bottom = context.resources.getDimension(R.dimen.activity_horizontal_margin_divided2).toInt())
                }

                // The listener is replaced on every bind, so a recycled holder reports the pizza
                // index of its current row.
                holder.changeButton.setOnClickListener {
                    onClickItem(this, pizzaPosition, it)
                }
            }
        }
    }

    /**
     * The view starts 100 pixels lower and fully transparent, then animates into place after a 150
     * ms delay. A null view, or a position already recorded, is skipped.
     */
    private fun animateItem(view: View?, position: Int) {

        if (view != null && !animatedPositions.get(position)) {
            animatedPositions.put(position, true)
            view.translationY = 100f
            view.alpha = 0f
            view
                .animate()
                .setStartDelay(150)
                .alpha(1f)
                .translationY(0f)
                .start()
        }
    }

    /**
     * The listener is read at tap time, so one registered after binding still receives taps. With
     * no listener, a tap does nothing.
     */
    private fun onClickItem(adapter: BogoPreCartAdapter, position: Int, view: View) {
        adapter.onItemClickListener?.invoke(position)
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onItemClickListener = listener
    }
}
