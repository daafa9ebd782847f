/*
 * Binds a section header with a title and an icon, and on a tap of the see-all text reports the
 * header's own position value rather than the adapter position.
 */
package app.coupon.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MyCouponsHeaderBinding
import app.coupon3.Header
import app.textutil.dpToPx

class MyCouponsHeaderViewHolder(
    private val onSeeAllClicked: (Int) -> Unit,
    private val binding: MyCouponsHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: Header) {
        with (binding) {
            // The first row gets 17dp of top padding and later headers get 10dp; adapterPosition
            // is read at bind time, so a header that moves to the top without a rebind keeps its
            // old padding.
            headerLayout.updatePadding(
                top = if (adapterPosition == 0)
                    17.dpToPx()
                else
                    10.dpToPx()
            )

            headerTitle.setText(header.title)

            headerIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    header.icon
                )
            )

            seeAllText.setOnClickListener { onSeeAllClick(header, it) }
        }
    }

    private fun onSeeAllClick(item: Header, view: View) {
        onSeeAllClicked(item.position)
    }
}
