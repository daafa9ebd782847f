/*
 * Holds one sauce row for a RecyclerView: the layout passed as resId is inflated against the
 * parent without being attached to it, and the row's child views are found by id only when first
 * read.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.CheckableLinearLayout
import com.lanlenia.PizzaImageView
import com.lanlenia.RoundedImageView

class SauceViewHolder(parent: ViewGroup?, @LayoutRes resId: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent?.context).inflate(resId, parent, false)
) {
    /**
     * Each lookup is lazy, so findViewById runs at most once per holder and the same view is
     * reused on every rebind.
     */
    val sauceItemView by lazy { itemView.findViewById<CheckableLinearLayout>(R.id.sauceItemView) }
    val sauceImageView by lazy { itemView.findViewById<RoundedImageView>(R.id.sauceImageView) }
    private val sauceSelectedImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.sauceSelectedImageView)
    }
    val sauceNameTextView by lazy { itemView.findViewById<TextView>(R.id.sauceNameTextView) }
}
