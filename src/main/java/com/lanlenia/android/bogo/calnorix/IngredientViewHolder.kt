/*
 * Row holder for an ingredient. It inflates the given layout into the parent without attaching it,
 * since RecyclerView attaches rows itself.
 */
package com.lanlenia.android.bogo.calnorix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import com.lanlenia.RoundedImageView

class IngredientViewHolder(parent: ViewGroup?, @LayoutRes layoutRes: Int) : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutRes, parent, false)) {

    /**
     * Each view is looked up once, on first access, and then reused across rebinds.
     */
    val nameTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.ingredientNameTextView) as TextView
    }

    val imageView: RoundedImageView by lazy {
        itemView.findViewById<RoundedImageView>(R.id.ingredientImageView) as RoundedImageView
    }
}
