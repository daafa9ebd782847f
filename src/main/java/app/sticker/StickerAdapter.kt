/*
 * Displays stickers in a RecyclerView with two tap targets per row: the whole row reports a
 * selection, and the rightImage view reports a preview. Selection is left to the listener, which
 * receives the tapped sticker, the index of the last selected sticker and the tapped position. A
 * preview tap passes the sticker's image URL, or an empty string when it is null. Both listeners
 * are optional, and taps do nothing until they are set.
 */
package app.sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ViewholderStickerBinding
import app.sticker.viewholder.StickerViewHolder
import com.lanlenia.android.common.entity.pizza.Sticker

class StickerAdapter : RecyclerView.Adapter<StickerViewHolder>() {

    private var stickers: MutableList<Sticker> = mutableListOf()
    private var onImageClick: ((String) -> Unit)? = null
    private var onStickerSelected: ((selectedSticker: Sticker, previousSelect: Int, currentSelect: Int) -> Unit)? =
        null

    fun setStickers(value: MutableList<Sticker>) {
        stickers = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewholderStickerBinding.inflate(inflater, parent, false)
        return StickerViewHolder(binding)
    }

    override fun getItemCount(): Int = stickers.size

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val item = stickers[holder.adapterPosition]
        holder.bindSticker(item)
        holder.itemView.setOnClickListener {
            onStickerClick(holder, it)
        }

        // Because rightImage has its own click listener, a tap on it is consumed there and does
        // not also trigger row selection.
        holder.binding.rightImage.setOnClickListener {
            onPreviewClick(holder, it)
        }
    }

    private fun onPreviewClick(holder: StickerViewHolder, view: View) {
        val listener = onImageClick
        listener?.let {
            val item = stickers[holder.adapterPosition]
            listener(item.imageUrl.orEmpty())
        }
    }

    private fun onStickerClick(holder: StickerViewHolder, view: View) {
        val listener = onStickerSelected
        listener?.let {
            val item = stickers[holder.adapterPosition]
            // indexOfLast picks the last flagged sticker if several are selected, and returns -1
            // when none are.
            val previousSelect = stickers.indexOfLast { it.isSelected }
            listener(item, previousSelect, holder.adapterPosition)
        }
    }

    fun setImageClickListener(listener: (imageUrl: String) -> Unit) {
        onImageClick = listener
    }

    fun setStickerSelectedListener(listener: (selectedSticker: Sticker, previousSelect: Int, currentSelect: Int) -> Unit) {
        onStickerSelected = listener
    }
}
