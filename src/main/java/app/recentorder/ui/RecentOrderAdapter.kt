/*
 * Lists recent orders, each row showing date, id and total, plus a nested vertical list of that
 * order's items driven by an OrderItemsAdapter built for the row's position. Button taps are
 * forwarded to listener callbacks held on the view model, and nothing happens when a listener is
 * null.
 */
package app.recentorder.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recentorders.RecentOrderViewHolder
import com.minor.pizzacompany.R
import com.lanlenia.android.recentorder.RecentOrderViewModel

class RecentOrderAdapter(private val viewModel: RecentOrderViewModel) : RecyclerView.Adapter<RecentOrderViewHolder>() {


    override fun onCreateViewHolder(_parent: ViewGroup, viewType: Int): RecentOrderViewHolder {
        return RecentOrderViewHolder(_parent, R.layout.viewholder_recentorder)
    }

    override fun onBindViewHolder(holder: RecentOrderViewHolder, position: Int) {
        holder.dateTimeTextView.text = viewModel.getOrderDateText(holder.itemView.context,position)
        holder.orderIdTextView.text = viewModel.getOrderIdText(position)

        holder.subOrderRecyclerView.apply {
            // A new item adapter is made on every bind so that a recycled row shows the items of
            // the order now at this position.
            adapter = OrderItemsAdapter(position, viewModel)
            layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
        }

        holder.totalTextView.text = "฿ ${viewModel.getOrderTotalText(position)}"


        // The click lambdas capture the position from bind time, not the holder's current adapter
        // position.
        holder.addToCartButton.setOnClickListener { onAddToCartClicked(position, it) }
        holder.checkOutButton.setOnClickListener { onCheckOutClicked(position, it) }
    }
    private fun onAddToCartClicked(position: Int, view: View) { viewModel.addToCartListener?.invoke(position) }
    private fun onCheckOutClicked(position: Int, view: View) {
        viewModel.checkOutListener?.invoke(position)

    }

    /**
     * Order count is read from the view model on every call, so the list follows whatever the view
     * model currently holds.
     */
    override fun getItemCount() = viewModel.orderCount
}
