/*
 * Compares shop products by full equality for both identity and content, so any changed field
 * makes DiffUtil treat the row as replaced.
 */
package app.itemlist

import androidx.recyclerview.widget.DiffUtil
import app.coupon3.ShopProduct

internal class ItemDiffCallback : DiffUtil.ItemCallback<ShopProduct>() {
    override fun areItemsTheSame(oldItem: ShopProduct, newItem: ShopProduct): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ShopProduct, newItem: ShopProduct): Boolean = oldItem == newItem
}
