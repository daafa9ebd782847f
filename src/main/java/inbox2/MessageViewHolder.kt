/*
 * Binds one NotificationItemData to an inbox row: text fields, an unread indicator, a Glide-loaded
 * thumbnail and a click listener that hands the item to the adapter's callback.
 */
package inbox2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.InboxItemViewHolderBinding
import app.notification2.NotificationItemData
import com.bumptech.glide.Glide

class MessageViewHolder(
    private val binding: InboxItemViewHolderBinding,
    private val onItemClicked: (NotificationItemData) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NotificationItemData) {
        binding.apply {
            messageText.text = item.title
            dateText.text = item.description

            // INVISIBLE keeps the indicator's space, so rows do not shift between opened and
            // unopened messages.
            statusImage.visibility = if (item.isOpen) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

            titleText.text = item.date

            Glide.with(root.context)
                .load(item.thumbnailUrl)
                .into(iconImage)
        }

        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener { onItemClick(item, it) }
    }

    private fun onItemClick(item: NotificationItemData, view: View) {
        onItemClicked(item)
    }
}
