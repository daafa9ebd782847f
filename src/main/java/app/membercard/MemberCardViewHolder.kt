/*
 * Inflates one membership-card row and exposes its views for the adapter to fill. Click listeners
 * are attached once, in the constructor, and forward to the nullable onCardClick and onDeleteClick
 * lambdas. The adapter replaces those lambdas on each bind, so a recycled holder always calls the
 * handlers of its latest binding.
 */
package app.membercard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

/**
 * Viewholder of membership card.
 */
class MemberCardViewHolder(viewGroup: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.viewholder_member_card,
                viewGroup, false)) {

    val cardOwnerNameTextView = itemView.findViewById<TextView>(R.id.cardOwnerNameTextView)
    val expiryDateTextView = itemView.findViewById<TextView>(R.id.expiryDateTextView)
    val cardNumberTextView = itemView.findViewById<TextView>(R.id.cardNumberTextView)
    val memberCardImageView = itemView.findViewById<ImageView>(R.id.memberCardImageView)
    val deleteCardView = itemView.findViewById<LinearLayout>(R.id.deleteCardView)
    val cardNumberTitleTextView = itemView.findViewById<TextView>(R.id.cardNumberTitleTextView)
    val myQRCodeButton = itemView.findViewById<Button>(R.id.myQRCodeButton)
    val dimImageView = itemView.findViewById<ImageView>(R.id.dimImageView)

    /**
     * The listeners read the lambda properties at the moment of the tap, so they work even though
     * those properties are declared below. Until a handler is set, a tap does nothing.
     */
    init {
        itemView.setOnClickListener {
            onCardClick?.invoke()
        }

        // The QR button fires the same card handler as a tap on the row.
        myQRCodeButton.setOnClickListener {
            onCardClick?.invoke()
        }

        deleteCardView.setOnClickListener {
            onDeleteClick?.invoke()
        }
    }

    /**
     * Allocate an onDeleteClick event handler.
     */
    var onDeleteClick: (() -> Unit)? = null

    /**
     * Allocate an onCardClick event handler.
     */
    var onCardClick: (() -> Unit)? = null

}
