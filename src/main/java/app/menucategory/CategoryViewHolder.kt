/*
 * Shows one category's name and image and reports taps with the category id, ignoring taps that
 * come too soon after the previous one.
 */
package app.menucategory

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MenuCategoryViewHolderBinding
import app.ui.ext.lastClickTime
import app.ui.ext.loadImage
import app.ui.ext.lastClickTime
import com.lanlenia.android.common.entity.Category

/**
 * Category List Item View Holder
 */
class CategoryViewHolder(
    private val binding: MenuCategoryViewHolderBinding,
    private val onCategoryClick: (categoryId: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: Category) {
        binding.categoryName.text = category.name
        binding.categoryImage.loadImage(
            url = category.imageUrl
        )
        itemView.setOnClickListener { view ->
            if (SystemClock.elapsedRealtime() - itemView.lastClickTime > 500) {
                // The view is disabled only while the callback runs synchronously.
                view.isEnabled = false
                onCategoryClick(category.id)
                view.isEnabled = true
            }
            // This is stored on every tap, including ignored ones, so taps 300 ms apart keep being
            // dropped after an accepted one.
            itemView.lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
