/*
 * Turns a list of CampaignRule items into rows of CampaignRuleItemBinding, each filled by
 * RuleViewHolder; setData from BindableAdapter is the only way to replace the list.
 */
package app.campaign.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindableAdapter
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignRule
import app.binding2.CampaignRuleItemBinding

class FriendGetFriendsItem : RecyclerView.Adapter<RuleViewHolder>(), BindableAdapter<CampaignRule> {

    var rules: List<CampaignRule> = ArrayList()
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val binding = CampaignRuleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return RuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.bind(rules[position])
    }

    override fun getItemCount(): Int = rules.size

    /**
     * Keeps the given list by reference and redraws every row, so later changes to that list show
     * only after another notify; an empty list gives no rows.
     */
    override fun setData(value: List<CampaignRule>) {
        rules = value
        notifyDataSetChanged()
    }
}
