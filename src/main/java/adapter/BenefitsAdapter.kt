package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.benefits.BenefitViewHolder
import app.binding2.CyveTiaItemBinding
import com.lanlenia.android.common.entity.Benefits

/**
 * The benefits of a loyalty tier, titled in the app's language; a tap hands on the benefit's deep
 * link. An empty entry of the configuration shows as an empty row.
 */
internal class BenefitsAdapter(
    private val language: String,
    private val onItemClicked: (deepLink: String?) -> Unit
) : ListAdapter<Benefits?, BenefitViewHolder>(BenefitDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder =
        BenefitViewHolder(language, onItemClicked, CyveTiaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
        item?.let { holder.bind(it) }
    }

    private object BenefitDiffCallback : DiffUtil.ItemCallback<Benefits?>() {
        override fun areItemsTheSame(oldItem: Benefits, newItem: Benefits) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Benefits, newItem: Benefits) = oldItem == newItem
    }
}
