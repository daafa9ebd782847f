/*
 * Row holder for a sticker category list; bindCategory only hands the StickerCategory to the
 * binding, so the layout decides what is drawn.
 */
package app.sticker.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.lanlenia.android.common.entity.pizza.StickerCategory

import app.binding2.StickerCategoryBinding

class StickerCategoryViewHolder(private val binding: StickerCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindCategory(stickerCategory: StickerCategory) {
        binding.setStickerCategory(stickerCategory)
    }
}
