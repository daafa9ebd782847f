/*
 * Binds category names and images from the current value of the view model's categories, and
 * treats a null value as zero items.
 */
package app.menu2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.loadImage
import app.ui.ext.setDebouncedClickListener
import com.minor.pizzacompany.R
import com.lanlenia.android.menu.MenuViewModel
import viewholder.CategoryViewHolder

class CategoryAdapter(val viewModel: MenuViewModel, var onCategoryClick: (View, Int) -> Unit) : RecyclerView.Adapter<CategoryViewHolder>() {
    override fun getItemCount(): Int {
        return viewModel.getCategories().value?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent, R.layout.menu_category_viewholder)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // A null list or null item leaves the holder as it was last bound; the click reports the
        // category id, not the adapter position.
        viewModel.getCategories().value?.get(position)?.let { category ->
            holder.categoryTextView.text = category.name
            holder.categoryImageView.loadImage(category.imageUrl)
            holder.itemView.setDebouncedClickListener {
                onCategoryClick(holder.itemView, category.id)
            }
        }
    }
}
