/*
 * Inflates one list row into the parent without attaching it, as RecyclerView requires. Each view
 * is looked up lazily on first access, so every findViewById runs at most once per holder. The two
 * setters write name and price text, while the adapter uses the image and button fields directly.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

class PizzaViewHolder(group: ViewGroup?, layoutRes: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(group?.context).inflate(layoutRes, group, false)) {

    val priceText: TextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }
    val pizzaNameText: TextView by lazy { itemView.findViewById<TextView>(R.id.pizzaNameTextView) }
    val pizzaImage: ImageView by lazy { itemView.findViewById<ImageView>(R.id.pizzaImageView) }
    private val pizzaDashImage: ImageView by lazy { itemView.findViewById<ImageView>(R.id.pizzaDashImageView) }
    val selectButton: Button by lazy { itemView.findViewById<Button>(R.id.btPizzaSelect) }

    fun setPizzaName(value: String) {
        pizzaNameText.text = value
    }

    fun setPriceText(value: String) {
        priceText.text = value
    }
}
