/*
 * Feeds category entities into a RecyclerView list, working out updates with a DiffUtil callback
 * and giving each holder the click callback that receives a category id.
 */
package app.menucategory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.MenuCategoryViewHolderBinding
import com.lanlenia.android.common.entity.Category

/**
 * Category List Adapter
 */
class CategoryAdapter(
    private val onCategoryClick: (categoryId: Int) -> Unit,
) : ListAdapter<Category, CategoryViewHolder>(CategoryDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CategoryViewHolder {
        val binding = MenuCategoryViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder shares the one click callback passed to the adapter.
        return CategoryViewHolder(binding, onCategoryClick)
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int,
    ) {
        val category = getItem(position)
        holder.bind(category)
    }

    /**
     * Category Diff Call Back
     */
    internal class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        /**
         * The same id means the same row, so a renamed category is shown as a change rather than
         * as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * A row is rebound only when equals reports a difference.
         */
        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem == newItem
        }
    }
}
