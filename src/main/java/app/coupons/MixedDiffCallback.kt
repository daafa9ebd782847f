/*
 * Compares headers and coupon sections by equality for both identity and content, so a changed
 * item is replaced rather than updated in place.
 */
package app.coupons

import androidx.recyclerview.widget.DiffUtil
import app.coupon3.HeaderBase

internal class MixedDiffCallback : DiffUtil.ItemCallback<HeaderBase>() {

    override fun areItemsTheSame(
        oldItem: HeaderBase,
        newItem: HeaderBase
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: HeaderBase,
        newItem: HeaderBase
    ) = oldItem == newItem
}
