/*
 * Feeds lists of ExclusiveItem into a RecyclerView. ListAdapter diffs each submitted list with
 * ExclusiveItemDiffCallback. Each new row is a CouponsFilterItemBinding wrapped in a
 * CouponViewHolder that carries the click callback, and binding passes the item at a position to
 * that holder.
 */
package app.coupons.exclusive

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.lanlenia.android.coupons.entity.ExclusiveItem

import coupons.CouponViewHolder

import app.binding2.CouponsFilterItemBinding

class ExclusiveItemAdapter(private val onItemClicked: (Int) -> Unit) : ListAdapter<ExclusiveItem, CouponViewHolder>(ExclusiveItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // RecyclerView adds the row view to the parent itself, so it must not be attached here.
        val binding = CouponsFilterItemBinding.inflate(inflater, parent, false)
        return CouponViewHolder(onItemClicked, binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val exclusiveItem = getItem(position)
        holder.bind(exclusiveItem)
    }
}
