/*
 * Holds one inflated rule row and writes a CampaignRule into it.
 */
package app.campaign.ui

import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignRule
import app.binding2.CampaignRuleItemBinding

class RuleViewHolder(private val binding: CampaignRuleItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(rule: CampaignRule) {
        binding.setCampaignRule(rule)
        // Applies the binding at once instead of on the next frame, so a recycled row does not
        // briefly show the previous rule.
        binding.executePendingBindings()
    }
}
