/*
 * Binds the line items of a single order to RecyclerView rows, reading every value from
 * RecentOrderViewModel by the fixed order index plus the row position. Each bind fills quantity,
 * title, description and price, then styles the whole row either as unavailable (struck through,
 * one shared color) or as available (no strike, a color per field). The row count comes from the
 * same view model and order index, so both must describe the same data.
 */
package app.recentorder.ui

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.recentorders.SubOrderViewHolder
import app.ui.ext.setStrikeThrough
import app.ui.ext.setVisible
import app.ui.ext.setVisibleOrGone
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R
import com.lanlenia.android.recentorder.RecentOrderViewModel

/**
 * orderIndex is fixed at construction, so one adapter only ever shows the items of that one order.
 */
class OrderItemsAdapter(private val orderIndex : Int, private val viewModel: RecentOrderViewModel) : RecyclerView.Adapter<SubOrderViewHolder>() {

    override fun onCreateViewHolder(_parent: ViewGroup, viewType: Int): SubOrderViewHolder {
        return SubOrderViewHolder(_parent)
    }

    override fun onBindViewHolder(holder: SubOrderViewHolder, position: Int) {
        // A null quantity becomes an empty string, and a space is appended to separate it from the
        // name, e.g. "2" becomes "2 ".
        holder.quantityTextView.text = (viewModel.getItemQuantityText(orderIndex, position) ?: "") + " "
        holder.nameTextView.text = viewModel.getItemTitle(orderIndex, position)



        // The yellow color is resolved here from resources and handed to the view model for the
        // description; the result may be null.
        val text = viewModel.getItemDescription(orderIndex, position, ContextCompat.getColor(holder.itemView.context, R.color.yellow_text_color))
        holder.detailTextView.text = text

        holder.priceTextView.text = "฿ ${viewModel.getItemPriceText(orderIndex, position)}"

        // Hidden when the description is null or empty, so the row does not keep a blank detail
        // line.
        holder.detailTextView.setVisibleOrGone(text?.isNotEmpty() == true)

        val isItemAvailable = viewModel.isItemAvailable(orderIndex, position)
        holder.unavailableTextView.setVisible(!isItemAvailable)


        val context = holder.itemView.context

        // Both branches set strike and color on all four views because holders are recycled;
        // otherwise a row reused from an unavailable item would keep its strike and color.
        if (!isItemAvailable) {
            holder.nameTextView.setStrikeThrough(true)
            holder.quantityTextView.setStrikeThrough(true)
            holder.detailTextView.setStrikeThrough(true)
            holder.priceTextView.setStrikeThrough(true)

            val itemTextColor = context.getColorOrBlack(R.attr.itemTextColor)

           holder.quantityTextView.setTextColor(itemTextColor)
           holder.nameTextView.setTextColor(itemTextColor)
           holder.detailTextView.setTextColor(itemTextColor)
           holder.priceTextView.setTextColor(itemTextColor)

        } else {
            holder.nameTextView.setStrikeThrough(false)
            holder.quantityTextView.setStrikeThrough(false)
            holder.detailTextView.setStrikeThrough(false)
            holder.priceTextView.setStrikeThrough(false)


           // Colors come from theme attributes, with black when getColorOrBlack cannot resolve
           // one.
           holder.quantityTextView.setTextColor(context.getColorOrBlack(R.attr.colorPrimaryInverse))
           holder.nameTextView.setTextColor(context.getColorOrBlack(R.attr.colorPrimaryInverse))
           holder.detailTextView.setTextColor(context.getColorOrBlack(R.attr.textOutlineColor))
           holder.priceTextView.setTextColor(context.getColorOrBlack(R.attr.colorPrimary))
        }
    }

    override fun getItemCount(): Int {
        return viewModel.getOrderItemCount(orderIndex)
    }
}
