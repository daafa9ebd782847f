/*
 * Builds one row of the swap-product list from a caller-chosen layout, inflated into the parent
 * without attaching it.
 */
package com.lanlenia.android.promotionproduct

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.PizzaImageView

class AvailableProductViewHolder(parent: ViewGroup?, layoutRes: Int) : RecyclerView.ViewHolder(
  LayoutInflater.from(parent?.context).inflate(layoutRes, parent, false)
) {
  /**
   * Each view is found by id on first access only, then cached for the holder's lifetime.
   */
  val menuImageView: PizzaImageView by lazy { itemView.findViewById(R.id.ivSwapProduct) }
  val nameTextView: TextView by lazy { itemView.findViewById(R.id.tvSwapProductName) }
  val priceTextView: TextView by lazy { itemView.findViewById(R.id.tvSwapProductPrice) }
  val selectButton: TextView by lazy { itemView.findViewById(R.id.btSwapProduceSelect) }
}
