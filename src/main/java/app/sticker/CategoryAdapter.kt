/*
 * Shows sticker categories in a RecyclerView and reports taps without changing the selection
 * itself. A tap passes the index of the first selected category and the tapped position to the
 * registered listener. That listener must update the items' isSelected flags and refresh the list,
 * because the adapter never changes them.
 */
package app.sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.StickerCategoryBinding
import app.sticker.viewholder.StickerCategoryViewHolder
import com.lanlenia.android.common.entity.pizza.StickerCategory

class CategoryAdapter : RecyclerView.Adapter<StickerCategoryViewHolder>() {

    private var categories: MutableList<StickerCategory> = mutableListOf()
    private var onCategorySelected: ((previousSelect: Int, currentSelect: Int) -> Unit)? = null

    fun setCategories(value: MutableList<StickerCategory>) {
        categories = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerCategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StickerCategoryBinding.inflate(inflater, parent, false)
        return StickerCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: StickerCategoryViewHolder, position: Int) {
        holder.bindCategory(categories[position])
        holder.itemView.setOnClickListener { onCategoryClick(holder, it) }
    }

    private fun onCategoryClick(holder: StickerCategoryViewHolder, view: View) {
        val listener = onCategorySelected
        listener?.let {
            // Yields -1 when nothing is selected; for example, a first tap on position 2 with no
            // selection calls listener(-1, 2).
            val previousSelect = categories.indexOfFirst { it.isSelected }
            // adapterPosition is read at tap time, so it reflects moves since binding, and it can
            // be NO_POSITION (-1) while the holder is being removed.
            listener(previousSelect, holder.adapterPosition)
        }
    }

    fun setCategorySelectedListener(listener: (previousSelect: Int, currentSelect: Int) -> Unit) {
        onCategorySelected = listener
    }
}
