/*
 * Row holder for one sticker; bindSticker passes the Sticker to the binding, and the layout
 * renders it from there.
 */
package app.sticker.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.lanlenia.android.common.entity.pizza.Sticker

import app.binding2.ViewholderStickerBinding

class StickerViewHolder(val binding: ViewholderStickerBinding): RecyclerView.ViewHolder(binding.root){
    fun bindSticker(sticker: Sticker){
        binding.setSticker(sticker)
    }
}
