/*
 * Binds each row of a recent-order dialog list from RecentOrderDialogViewModel, which supplies the
 * item count and every per-position field. onCreateViewHolder builds one layout for all rows.
 * onBindViewHolder fills quantity, title, description and price, then styles the row by
 * availability: unavailable rows show the unavailable label, strike through their texts and switch
 * to the alpha_white_50 colour. The view model is read at bind time, so it must hold data for
 * every position below the count it reports.
 */
package app.ui.recentorder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.recentorders.SubOrderViewHolder
import app.ui.ext.fadeOut
import app.ui.ext.setStrikeThrough
import app.ui.ext.setVisible
import app.ui.util.getColorWithContext
import com.minor.pizzacompany.R
import com.lanlenia.android.recentorderdialog.RecentOrderDialogViewModel

class RecentOrderAdapter(private val viewModel: RecentOrderDialogViewModel) : RecyclerView.Adapter<SubOrderViewHolder>() {

    override fun onBindViewHolder(holder: SubOrderViewHolder, position: Int) {
        // A null quantity becomes empty text.
        holder.quantityTextView.text = viewModel.getItemQuantity(position).orEmpty()
        holder.nameTextView.text = viewModel.getItemTitle(position)
        // The yellow highlight colour is resolved here from the row's context and handed to the
        // view model as a colour int.
        holder.detailTextView.text = viewModel.getItemDescription(position, ContextCompat.getColor(holder.itemView.context, R.color.yellow_text_color))
        // The price is shown after a fixed prefix character and a space.
        holder.priceTextView.text = "\u0e3f ${viewModel.getItemPrice(position)}"
        // The unavailable label is visible only when the item is not available.
        holder.unavailableTextView.setVisible(!viewModel.isItemAvailable(position))

        // Both branches set every strike-through flag explicitly, because a recycled holder keeps
        // the styling of the row it showed before.
        if (viewModel.isItemAvailable(position)) {
            holder.nameTextView.setStrikeThrough(false)
            holder.quantityTextView.setStrikeThrough(false)
            holder.detailTextView.setStrikeThrough(false)
            holder.priceTextView.setStrikeThrough(false)
            holder.quantityTextView.setTextColor(holder.itemView.context.getColorWithContext(holder.itemView.context, R.color.white))
            holder.nameTextView.setTextColor(holder.itemView.context.getColorWithContext(holder.itemView.context, R.color.white))
            holder.priceTextView.setTextColor(holder.itemView.context.getColorWithContext(holder.itemView.context, R.color.white))
        } else {
            // fadeOut acts on the label that was made visible just above.
            holder.unavailableTextView.fadeOut()
            holder.nameTextView.setStrikeThrough(true)
            holder.quantityTextView.setStrikeThrough(true)
            holder.detailTextView.setStrikeThrough(true)
            holder.priceTextView.setStrikeThrough(true)
            holder.quantityTextView.setTextColor(holder.itemView.context.getColorWithContext(holder.itemView.context, R.color.alpha_white_50))
            holder.nameTextView.setTextColor(holder.itemView.context.getColorWithContext(holder.itemView.context, R.color.alpha_white_50))
            holder.priceTextView.setTextColor(holder.itemView.context.getColorWithContext(holder.itemView.context, R.color.alpha_white_50))
        }
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubOrderViewHolder(parent, R.layout.viewholder_sub_recent_order)

    override fun getItemCount() = viewModel.getItemCount()
}
