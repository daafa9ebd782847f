/*
 * Binds one benefit entry into a list row. It picks the English or Thai title and description from
 * the app language, loads the icon, and passes the row's deep link to the click callback.
 */
package app.benefits

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CyveTiaItemBinding
import app.ui.ext.setVisible
import com.bumptech.glide.Glide
import com.lanlenia.android.common.entity.Benefits
import io.LocaleStyle

internal class BenefitViewHolder(
    private val appLanguage: String,
    private val onItemClicked: (deepLink: String?) -> Unit,
    private val binding: CyveTiaItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Benefits) {
        // Any language other than English falls back to the Thai fields.
        val title = if (appLanguage == LocaleStyle.ENGLISH.value) item.titleEn else item.titleTh
        val desc = if (appLanguage == LocaleStyle.ENGLISH.value) item.descriptionEn else item.descriptionTh
        binding.tvCyveTiaItemTitle.text = title
        binding.tvCyveTiaItemDesc.setVisible(!desc.isNullOrEmpty())
        binding.tvCyveTiaItemDesc.text = desc
        binding.ivCyveTiaItemGoTo.setVisible(!item.deepLink.isNullOrEmpty())
        // Any exception thrown while starting the icon load is discarded, so binding still
        // completes.
        runCatching {
            Glide.with(binding.root.context)
                .load(item.icon)
                .into(binding.ivCyveTiaItem)
        }

        itemView.setOnClickListener {
            onItemClicked(item.deepLink)
        }
    }
}
