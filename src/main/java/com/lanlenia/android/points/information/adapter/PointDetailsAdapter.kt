/*
 * Lists point transactions in a RecyclerView; ListAdapter diffs each submitted list with
 * TransactionDiffCallback, and every row's binding goes to PointHistoryViewHolder along with the
 * language.
 */
package com.lanlenia.android.points.information.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.EarnAndBurnPointItemBinding
import app.pointhistory.PointHistoryViewHolder
import transactionhistory.Transaction

/**
 * Point transactions, earned and spent, each dated and labelled in the app's language.
 */
class PointDetailsAdapter(
    private val language: String
) : ListAdapter<Transaction?, PointHistoryViewHolder>(TransactionDiffCallback) {

    /**
     * Every row uses the same earn-and-burn layout, so viewType is ignored here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointHistoryViewHolder =
        PointHistoryViewHolder(language, EarnAndBurnPointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PointHistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object TransactionDiffCallback : DiffUtil.ItemCallback<Transaction?>() {
        /**
         * Rows match by transactionID, so a transaction whose fields change is redrawn in place
         * rather than removed and inserted, and equals then decides whether it changed.
         */
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem.transactionID == newItem.transactionID
        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem == newItem
    }
}
