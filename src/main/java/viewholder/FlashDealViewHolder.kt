/*
 * Fills a promotion card with an image that takes debounced clicks, the name, the price, an
 * optional struck-through old price and a flash-deal view. bind must be called for each item. It
 * works out the deal state from the promotion's schedule against the now value fixed at
 * construction, so every bind of this holder uses that same timestamp rather than the current
 * time.
 */
package viewholder

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemValueSetBinding
import app.ui.ext.lastClickTime
import app.ui.ext.loadImage
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.lastClickTime
import app.ui.ext.setStrikeThrough
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.ui.FlashDealsView

class FlashDealViewHolder(
    private val onFlashDealEnd: (Promotion) -> Unit,
    private val binding: ItemValueSetBinding,
    private val now: Long,
) : RecyclerView.ViewHolder(binding.root) {

    // Ignores clicks that come within 500 ms of the last recorded click
    class PromotionClickListener(
        private val target: View,
        private val onPromotionClick: () -> Unit,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - target.lastClickTime > 500) {
                v.isEnabled = false
                onPromotionClick()
                v.isEnabled = true
            }
            target.lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    fun bind(promotion: Promotion, onPromotionClick: () -> Unit) {
        val image = promotion.imageUrl
        val placeholder = itemView.context.getDrawable(R.drawable.place_holder)
        val name = promotion.name
        val price = promotion.priceTag ?: ""
        val minimumPrice = promotion.minimumPrice
        val wasPrice = promotion.wasPrice
        binding.apply {
            itemImage.apply {
                setOnClickListener(PromotionClickListener(this, onPromotionClick))
                loadImage(url = image, placeholder = placeholder)
            }
            priceText.text = name
            detailText.text = price.ifEmpty { "\u0E3F $minimumPrice" }
            titleText.apply {
                // The let block ends in an assignment, so it yields Unit and never null. makeGone
                // therefore runs only when wasPrice is null, and makeVisible undoes a gone state
                // left by an earlier bind.
                wasPrice?.let { it ->
                    makeVisible()
                    setStrikeThrough(true)
                    text = "\u0E3F $it"
                } ?: makeGone()
            }
        }
        // A null isFlashDeal counts as not a flash deal, and a missing apply-day list is passed as
        // an empty list.
        if (promotion.isFlashDeal == true) {
            setFlashDealState(FlashDealsView.FlashDealsState.fromSchedule(
                promotion.flashDealStartDate,
                promotion.flashDealStartTime,
                promotion.flashDealEndDate,
                promotion.flashDealEndTime,
                now,
                promotion.flashDealApplyDay ?: listOf()
            ))
            // This is stored on the view as onFlashDealEnded and forwards the bound promotion to
            // onFlashDealEnd.
            setOnFlashDealEnded {
                onFlashDealEnd(promotion)
            }
        } else {
            setFlashDealState(FlashDealsView.FlashDealsState.Idle)
        }
    }

    private fun setFlashDealState(value: FlashDealsView.FlashDealsState) {
        binding.flashDealsView.state = value
    }

    private fun setOnFlashDealEnded(callback: () -> Unit) {
        binding.flashDealsView.onFlashDealEnded = callback
    }


}
