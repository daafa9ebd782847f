package com.lanlenia.android.promotionproduct

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import ui.loadImage

class PromotionProductAdapter(
    private val context: Context,
    private val viewModel: PromotionProductViewModel,
) : RecyclerView.Adapter<PromotionProductViewHolder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: PromotionProductViewHolder, position: Int) {
        holder.imageView.loadImage(viewModel.getProductImageUrl(position))
        holder.nameView.text = viewModel.getProductName(position)
        // The price is shown as an add-on amount, with a leading plus before the currency sign.
        holder.priceView.text = "+ \u0e3f " + viewModel.getProductPrice(position)
        // The position is captured at bind time. The listener is read on each click, so a listener
        // set later still applies, and a null listener ignores taps.
        holder.clickView.setOnClickListener { onItemClickListener?.invoke(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionProductViewHolder {
        return PromotionProductViewHolder(parent, R.layout.viewholder_swap_product)
    }

    override fun getItemCount(): Int {
        // The count follows the view model's list and is zero until the products load.
        return viewModel.getProductCount()
    }

    fun setOnItemClickListener(listener: ((index: Int) -> Unit)?) {
        onItemClickListener = listener
    }

}
