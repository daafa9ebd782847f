/*
 * Binds a promotion set's header and its sub-item rows inside a RecyclerView from a
 * PromotionSetViewModel. The holder inflates the given layout and looks up each child view lazily
 * on first use. bind fills the header text, picks the availability background by flash-deal state
 * and forwards the deal-ended event with the current promotion. bindSubItem fills one sub-item row
 * by its index and reports that index back when the change button is clicked.
 */
package com.lanlenia.android.promotionset

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.ext.hide
import app.ui.ext.loadImage
import app.ui.ext.setVisible
import app.ui.ext.show
import app.ui.ext.updateMargins

import app.ui.util.actionBarHeight
import app.ui.util.getColorOrBlack

import com.minor.pizzacompany.R

import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.ui.FlashDealsView

import com.lanlenia.android.common.entity.Item.ItemType

/**
 * Inflating with attachToRoot false uses the parent's layout params but leaves adding the view to
 * the RecyclerView itself.
 */
class PromotionSetViewHolder(viewGroup: ViewGroup?, layoutId: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup?.context).inflate(layoutId, viewGroup, false)) {

    val menuImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.ivPromotionSetMenu) }
    val nameTextView by lazy { itemView.findViewById<TextView>(R.id.tvPromotionSetMenuName) }
    val productDetailTextView by lazy { itemView.findViewById<TextView>(R.id.tvPromotionSetMenuDetail) }
    val changeButton by lazy { itemView.findViewById<TextView>(R.id.btPromotionSetMenuChange) }
    val promotionNameTextView by lazy { itemView.findViewById<TextView>(R.id.tvPromotionSetName) }
    val promotionDetailTextView by lazy { itemView.findViewById<TextView>(R.id.tvPromotionSetDetail) }
    val promotionAvailableTextView by lazy { itemView.findViewById<TextView>(R.id.tvPromotionSetAvailable) }
    val flashDealsView by lazy { itemView.findViewById<FlashDealsView>(R.id.fdvPromotionSetName) }
    val promotionSetContainer by lazy { itemView.findViewById<LinearLayout>(R.id.llPromotionSetContainer) }

    fun bind(context: Context, viewModel: PromotionSetViewModel, onPromotionEnded: ((Promotion) -> Unit)?) {
        val name = viewModel.name
        val flashDealState = viewModel.flashDealState

        // Clipping to the outline keeps children inside the container's background shape, for
        // example rounded corners.
        promotionSetContainer.clipToOutline = true

        promotionNameTextView.text = name
        promotionDetailTextView.text = viewModel.description

        promotionAvailableTextView.text = viewModel.getAvailableDateText(itemView.context)
        // Only the NotStarted state gets textOutlineColor; every other state, and a null state,
        // gets colorPrimaryInverse.
        promotionAvailableTextView.setBackgroundColor(
            if (flashDealState is FlashDealsView.FlashDealsState.NotStarted) {
                context.getColorOrBlack(R.attr.textOutlineColor)
            } else {
                context.getColorOrBlack(R.attr.colorPrimaryInverse)
            }
        )

        flashDealsView.state = flashDealState
        // Holders are recycled, so assigning here on each bind replaces the callback left over
        // from a previously bound promotion.
        flashDealsView.onFlashDealEnded = setOnFlashDealEnded@{
            // The promotion is read when the deal ends, not at bind time; if the LiveData holds no
            // value, the event is dropped.
            val promotion = viewModel.promotionLiveData_.value ?: return@setOnFlashDealEnded
            onPromotionEnded?.invoke(promotion)
        }
    }

    /**
     * position indexes the view model's sub-items; callback receives that same index.
     */
    fun bindSubItem(context: Context, viewModel: PromotionSetViewModel, position: Int, adapterPosition: Int, callback: ((position: Int) -> Unit)?) {
        menuImageView.loadImage(viewModel.getSubItemImageUrl(position))
        // Pizzas show a description and limit the name to one line, while other types hide the
        // description and let the name use two lines.
        when (viewModel.getSubItemType(position)) {
            ItemType.PIZZA -> {
                productDetailTextView.text = viewModel.getSubItemDescription(position)
                productDetailTextView.show()
                nameTextView.maxLines = 1
            }
            else -> {
                productDetailTextView.hide()
                nameTextView.maxLines = 2
            }
        }
        nameTextView.text = viewModel.getSubItemName(position)

        // When the indexes match, for example both 3, that row gets a bottom margin of twice the
        // action bar height; every other row gets the activity_horizontal_margin_divided2
        // dimension truncated to an int.
        if (adapterPosition == position) {
            itemView.updateMargins(bottom = context.actionBarHeight.times(2))
        } else {
            itemView.updateMargins(bottom = context.resources.getDimension(R.dimen.activity_horizontal_margin_divided2).toInt())
        }

        // The listener is attached even when the button is hidden, and it reports the position
        // captured at this bind.
        changeButton.setVisible(viewModel.isSubItemAvailable(position))
        changeButton.setOnClickListener {
            callback?.invoke(position)
        }
    }
}
