/*
 * Lists the saved tax invoices by reading viewModel.fetchResult on every count and bind, so the
 * rows always show that LiveData's current value. After the list changes, the owner has to notify
 * the adapter. Both listeners receive an adapter position, not an invoice.
 */
package com.lanlenia.android.checkout.taxinvoice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The member's saved tax invoice details, read from the view model's list: a tap on a row picks
 * it, a long press asks for its menu (update or delete).
 */
class InvoiceListAdapter(private val viewModel: TaxInvoiceViewModel) : RecyclerView.Adapter<InvoiceListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }

    private var onInvoiceSelected: ((Int) -> Unit)? = null
    private var onItemMenuRequested: ((Int) -> Unit)? = null

    fun setOnInvoiceSelected(listener: (Int) -> Unit) {
        onInvoiceSelected = listener
    }

    fun setOnItemMenuRequested(listener: (Int) -> Unit) {
        onItemMenuRequested = listener
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = viewModel.fetchResult.value?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A position past the end of the list leaves the row as it was last bound.
        val invoice = viewModel.fetchResult.value?.getOrNull(position) ?: return
        holder.title.text = invoice.companyName
        // Puts the tax ID and the address on separate lines and skips whichever is null, so an
        // invoice with only an address shows the address alone.
        holder.detail.text = listOfNotNull(invoice.taxId, invoice.companyAddress).joinToString("\n")
        // The position is read at tap time, so it stays right after rows move. During changes it
        // can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener { onInvoiceSelected?.invoke(holder.bindingAdapterPosition) }
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener { onItemMenuRequested?.invoke(holder.bindingAdapterPosition); true }
    }
}
