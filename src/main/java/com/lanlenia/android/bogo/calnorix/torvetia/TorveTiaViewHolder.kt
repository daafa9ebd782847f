/*
 * Holds one list row, inflated from the layout id the caller passes, and loads a promotion image
 * into it. The image view is looked up lazily on first use, and loadImage passes the place_holder
 * drawable along with the possibly null URL.
 */
package com.lanlenia.android.bogo.calnorix.torvetia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView
import app.ui.ext.loadImage

class TorveTiaViewHolder(group: ViewGroup?, layoutId: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(group?.context).inflate(layoutId,
        group, false)){

    val promotionImageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.promotionImageView) }

    fun loadImage(url: String?) {
        promotionImageView.loadImage(url, placeholder = itemView.context.getDrawable(R.drawable.place_holder))
    }
}
