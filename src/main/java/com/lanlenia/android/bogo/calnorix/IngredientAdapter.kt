/*
 * Shows the view model's availableIngredients as rows with an image and a name, reading the list
 * by position on every bind.
 */
package com.lanlenia.android.bogo.calnorix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import com.minor.pizzacompany.R

class IngredientAdapter(private val viewModel: BogoCalnoRixViewModel) : RecyclerView.Adapter<IngredientViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_ingredients)
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        // A missing image URL becomes an empty string before loading.
        holder.imageView.loadImage(viewModel.availableIngredients[position].imageUrl ?: "")
        holder.nameTextView.text = viewModel.availableIngredients[position].name
    }

    override fun getItemCount(): Int {
        // The count is read live from the view model, so list changes need a notify call to
        // appear.
        return viewModel.availableIngredients.size
    }

}
