/*
 * Binds a section header's title and routes taps on its see-all label to onSeeAllClicked; the
 * clicked view itself is ignored.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PizzaSectionHeaderBinding

class SeeAllViewHolder(private val onSeeAllClicked: () -> Unit, private val binding: PizzaSectionHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTitle(title: String) {
        binding.tvPizzaSectionHeader.text = title
        // The listener is replaced on each bind, so only one stays attached.
        binding.tvPizzaSectionHeaderSeeAll.setOnClickListener(::onSeeAllButtonClick)
    }

    private fun onSeeAllButtonClick(view: View) {
        onSeeAllClicked()
    }
}
