/*
 * Supplies a list of address strings to a dropdown-style list view. Each call to getView inflates
 * a fresh row and fills its text through AddressViewHolder.
 */
package com.lanlenia.android.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding2.ItemAddAddressDropdownBinding

class AddressAdapter : BaseAdapter() {

    private val items = ArrayList<String>()

    /**
     * Replaces the whole list rather than appending to it, then tells the view to redraw. An empty
     * list leaves zero rows.
     */
    fun setItems(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemAddAddressDropdownBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        val viewHolder = AddressViewHolder(binding).apply {
            bind(items[position])
        }
        convertView?.tag = viewHolder

        return binding.root
    }

    override fun getItem(position: Int): String = items[position]

    override fun getItemId(position: Int): Long = 0

    override fun getCount(): Int = items.size
}
