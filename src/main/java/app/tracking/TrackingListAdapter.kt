/*
 * Shows tracked orders in a RecyclerView, with all data and formatting coming from
 * PizzaTrackingViewModel. The item count is the view model's order count. Each new holder gets the
 * view model's onPageSelected as its click callback, so tapping a row passes that row's position
 * back to the view model. Binding fills the four text views from view model getters keyed by the
 * holder's position.
 */
package app.tracking

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.android.pizza.pizzatracking.PizzaTrackingViewModel

class TrackingListAdapter(private val viewModel: PizzaTrackingViewModel) : RecyclerView.Adapter<OrderTrackingViewHolder>() {

    /**
     * The count is read from the view model on each call and is not cached, so it reflects the
     * view model's current order count.
     */
    override fun getItemCount() = viewModel.orderCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTrackingViewHolder {
        return OrderTrackingViewHolder(parent, R.layout.viewholder_pizza_tracking, viewModel.onPageSelected)
    }

    override fun onBindViewHolder(holder: OrderTrackingViewHolder, position: Int) {
        // If the item view reports no context, the method returns and leaves the holder's previous
        // text in place.
        val context = holder.itemView.context ?: return

        holder.dateTimeTextView.text = viewModel.getEstimatedCompletionText(holder.adapterPosition)
        holder.orderRefTextView.text = viewModel.getOrderLabelWithReference(context.getString(R.string.label_order_ref), holder.adapterPosition)
        // getDeliveryLabel receives both the deliver-to and the pickup label strings and returns
        // the label for the order at this position. A space and the location name are then
        // appended.
        holder.deliveryTextView.text = "${viewModel.getDeliveryLabel(context.getString(R.string.label_order_deliver_to),
                                                      context.getString(R.string.label_order_pickup_to),
                                                      holder.adapterPosition)} " +
                                       "${viewModel.getLocationName(holder.adapterPosition)}"
        holder.orderStatusTextView.text = viewModel.getStatusTitle(holder.adapterPosition)
    }
}
