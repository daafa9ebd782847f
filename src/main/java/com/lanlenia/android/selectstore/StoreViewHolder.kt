/*
 * Inflates one store row without attaching it to the parent. It looks up its views lazily, once
 * each, on first access. A click on the row reports the holder's position through the optional
 * callback.
 */
package com.lanlenia.android.selectstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

class StoreViewHolder(
    group: ViewGroup?,
    @LayoutRes layoutResId: Int,
    onStoreSelected: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(
    LayoutInflater.from(group?.context).inflate(layoutResId, group, false)
) {

    val storeNameTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tvStoreName)
    }
    val storeDistanceTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tvStoreDistance)
    }
    val nearMeBadgeView: View by lazy { itemView.findViewById<View>(R.id.vStoreNearMeBadge) }

    init {
        itemView.setOnClickListener {
            // adapterPosition is read at click time, not at bind time, so a row that moved after
            // binding reports its current index.
            onStoreSelected?.invoke(adapterPosition)
        }
    }
}
