/*
 * Holds one inflated address row and writes an address string into its text view when bound.
 */
package com.lanlenia.android.delivery

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemAddAddressDropdownBinding

class AddressViewHolder(private val binding: ItemAddAddressDropdownBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: String) {
        binding.textView.text = item
    }
}
