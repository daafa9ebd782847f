package com.lanlenia.android.promotionset

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.common.entity.Promotion
import com.minor.pizzacompany.R

/**
 * The deal's header row, then one row per selection with its change button. The last selection
 * keeps room below it for the add-to-cart bar.
 */
class PromotionSetAdapter(
    private val context: Context,
    private val viewModel: PromotionSetViewModel,
    private val onChangeClick: (position: Int) -> Unit,
    private val onPromotionEnded: (Promotion) -> Unit,
) : RecyclerView.Adapter<PromotionSetViewHolder>() {

    override fun getItemViewType(position: Int) = if (position == 0) R.layout.viewholder_promotion_set_header else R.layout.viewholder_promotion_set_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PromotionSetViewHolder(parent, viewType)

    override fun getItemCount() = if (viewModel.promotionLiveData_.value == null) 0 else viewModel.selectionCount + 1

    override fun onBindViewHolder(holder: PromotionSetViewHolder, position: Int) {
        if (position == 0) holder.bind(context, viewModel, onPromotionEnded)
        else holder.bindSubItem(context, viewModel, position - 1, viewModel.selectionCount - 1, onChangeClick)
    }
}
