/*
 * Renders NotificationItemData rows in a RecyclerView, with ListAdapter diffing each submitted
 * list through MessageDiffCallback and every view holder receiving the click callback passed in.
 */
package inbox2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.InboxItemViewHolderBinding
import app.notification2.NotificationItemData

class MessageAdapter(
    private val onItemClicked: (NotificationItemData) -> Unit
) : ListAdapter<NotificationItemData, MessageViewHolder>(MessageDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = InboxItemViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MessageViewHolder(binding, onItemClicked)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    class MessageDiffCallback : DiffUtil.ItemCallback<NotificationItemData>() {
        override fun areItemsTheSame(
            oldItem: NotificationItemData,
            newItem: NotificationItemData
        ): Boolean {
            // Identity is deliverId, so an item whose other fields change keeps its row and is
            // rebound instead of being removed and reinserted.
            return oldItem.deliverId == newItem.deliverId
        }

        override fun areContentsTheSame(
            oldItem: NotificationItemData,
            newItem: NotificationItemData
        ): Boolean {
            // A false result for a matching deliverId rebinds that row through onBindViewHolder.
            return oldItem == newItem
        }
    }
}
