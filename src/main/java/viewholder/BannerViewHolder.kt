/*
 * Inflates a banner row, by default from viewholder_banner_item, and forwards debounced taps on
 * its banner frame to onItemClickListener along with the holder's adapter position. The listener
 * is attached once in init, which forces the lazy frame lookup during construction. The callback
 * is read at tap time, so it can be set or replaced later.
 */
package viewholder

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.lastClickTime
import app.ui.ext.lastClickTime
import com.minor.pizzacompany.R
import com.lanlenia.RoundedImageView

class BannerViewHolder(
    parent: ViewGroup?,
    @LayoutRes layoutRes: Int = R.layout.viewholder_banner_item,
) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent?.context).inflate(layoutRes, parent, false)
    ) {

    // Ignores clicks that come within 500 ms of the last recorded click
    class BannerClickListener(
        private val target: View,
        private val holder: BannerViewHolder,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - target.lastClickTime > 500) {
                v.isEnabled = false
                // adapterPosition is read at tap time and may be RecyclerView.NO_POSITION (-1) if
                // the holder is no longer bound to an item.
                holder.onItemClickListener?.invoke(v, holder.adapterPosition)
                v.isEnabled = true
            }
            target.lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    var onItemClickListener: ((view: View, position: Int) -> Unit)? = null


    val bannerImage: RoundedImageView by lazy { itemView.findViewById(R.id.bannerImage) }
    val bannerLayout: FrameLayout by lazy { itemView.findViewById(R.id.bannerLayout) }

    init {
        bannerLayout.setOnClickListener(BannerClickListener(bannerLayout, this))
    }
}
