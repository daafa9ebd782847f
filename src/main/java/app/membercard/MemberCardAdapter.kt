/*
 * Renders each membership card from the view model's live list into a row, and switches the row's
 * views, click handling and artwork on whether the card is expired. onBindViewHolder and
 * getItemCount both read memberCardsLiveData.value directly, so the adapter keeps no copy of the
 * list and treats a null list as empty. Taps reach the two public callbacks only through lambdas
 * that the adapter installs on each holder during binding.
 */
package app.membercard

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.loadImageResource
import app.ui.ext.loadImage
import app.ui.ext.setGoneOrVisible
import app.ui.ext.setVisible
import com.minor.pizzacompany.R
import com.lanlenia.android.benefits.BenefitViewModel
import com.lanlenia.models.benefit.MemberCard
import datetime.DateTimeUtils

/**
 * Adapter for list of membership card item.
 */
class MemberCardAdapter(val viewModel: BenefitViewModel) : RecyclerView.Adapter<MemberCardViewHolder>() {

    /**
     * An event holder for code deletion.
     */
    var onCodeSelected: ((String) -> Unit)? = null

    /**
     * An event holder for card selection.
     */
    var onCardSelected: ((MemberCard) -> Unit)? = null

    /**
     * Bind [holder] to item on [position].
     */
    override fun onBindViewHolder(holder: MemberCardViewHolder, position: Int) {
        // If the list is null or position is past its end, nothing is rebound, so the holder keeps
        // whatever it showed before.
        viewModel.memberCardsLiveData.value?.getOrNull(position)?.let { memberCard ->
            holder.cardOwnerNameTextView.text = memberCard.cardOwnerName
            holder.expiryDateTextView.text = holder.itemView.context.getString(R.string.label_expiry_date,
                    DateTimeUtils.formatExpiryDate(memberCard.expiryDate))
            holder.cardNumberTextView.text = memberCard.cardNumber.toString()
            holder.cardOwnerNameTextView.text = memberCard.cardOwnerName

            // All of these toggles take the same isExpired flag, so that one flag decides how the
            // row's views are laid out.
            holder.cardOwnerNameTextView.setGoneOrVisible(memberCard.isExpired)
            holder.expiryDateTextView.setGoneOrVisible(memberCard.isExpired)
            holder.cardNumberTextView.setGoneOrVisible(memberCard.isExpired)
            holder.cardOwnerNameTextView.setGoneOrVisible(memberCard.isExpired)
            holder.deleteCardView.setVisible(memberCard.isExpired)
            holder.cardNumberTitleTextView.setGoneOrVisible(memberCard.isExpired)
            holder.myQRCodeButton.setGoneOrVisible(memberCard.isExpired)
            holder.dimImageView.setGoneOrVisible(memberCard.isExpired)

            // When tapped, the handler looks the card up again by the bound position instead of
            // using memberCard, so it acts on whatever the list holds at that position at that
            // moment. A tap on an active card, or on an expired card with no number, does nothing.
            holder.onDeleteClick = {
                viewModel.memberCardsLiveData.value?.getOrNull(position)?.let { c ->
                    if (c.isExpired) {
                        c.cardNumber?.let {
                            onCodeSelected?.invoke(it)
                        }
                    }
                }


            }

            // Only a card that is not expired at tap time is passed to onCardSelected. The holder
            // sends both row taps and QR button taps here.
            holder.onCardClick = {
                viewModel.memberCardsLiveData.value?.getOrNull(position)?.let { m ->
                    if (!m.isExpired) {
                        onCardSelected?.invoke(m)
                    }
                }

            }
            // The radius is read in pixels from a dimension resource, and every drawable loaded
            // below uses it.
            val roundedCardCorner = RoundedCorners(holder.itemView.context.resources.getDimensionPixelSize(R.dimen.membership_card_corner_radius))
            if (memberCard.isExpired) {
                holder.memberCardImageView.loadImageResource(R.drawable.ic_ta_member_card_expired,
                    com.bumptech.glide.request.RequestOptions().transform(roundedCardCorner))
            } else {
                // The dim overlay gets its gradient only in this active-card branch.
                holder.dimImageView.loadImageResource(R.drawable.gradient_dim_bottom_member_card,
                    com.bumptech.glide.request.RequestOptions().transform(roundedCardCorner))
                // A card with no image URL falls back to the bundled rounded-corner artwork.
                memberCard.cardImageUrl?.let {
                    holder.memberCardImageView.loadImage(it)
                } ?: holder.memberCardImageView.loadImageResource(R.drawable.ic_ta_member_card_rounded_corners,
                    com.bumptech.glide.request.RequestOptions().transform(roundedCardCorner))

            }
        }
    }

    /**
     * Get the number of items in collection.
     *
     * @return The number of items in collection.
     */
    override fun getItemCount(): Int {
        // A null list gives zero rows, which matches the null guard in onBindViewHolder.
        return viewModel.memberCardsLiveData.value?.size ?: 0
    }

    /**
     * Inflate a view holder.
     *
     * @return view holder for the specified view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberCardViewHolder {
        return MemberCardViewHolder(parent)
    }
}
