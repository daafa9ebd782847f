/*
 * Binds swap products into rows, reading each row's image, name and price from the view model by
 * position. It keeps no copy of the data, so the row count always reflects the view model's
 * current list. A tap on a row's select button reports that row's position to a single optional
 * listener.
 */
package com.lanlenia.android.promotionproduct

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import app.ui.ext.loadImage

class PromotionProductAdapter(
    private val context: Context,
    private val viewModel: PromotionProductViewModel,
) : RecyclerView.Adapter<AvailableProductViewHolder>() {

    /**
     * While null, taps on select buttons do nothing.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: AvailableProductViewHolder, position: Int) {
        holder.menuImageView.loadImage(viewModel.getProductImageUrl(position))
        holder.nameTextView.text = viewModel.getProductName(position)
        // The integer price is appended after a fixed prefix and a space, e.g. price 50 ends the
        // text with " 50".
        holder.priceTextView.text = "+ \u0e3f " + viewModel.getProductPrice(position)
        // The position is captured at bind time, while the listener is looked up at tap time, so a
        // listener set later still receives taps.
        holder.selectButton.setOnClickListener { onItemClickListener?.invoke(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableProductViewHolder {
        return AvailableProductViewHolder(parent, R.layout.viewholder_swap_product)
    }

    override fun getItemCount(): Int {
        return viewModel.getProductCount()
    }

    fun setOnItemClickListener(listener: ((index: Int) -> Unit)?) {
        onItemClickListener = listener
    }

}
