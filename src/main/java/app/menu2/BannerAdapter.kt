/*
 * Shows banner images from the view model in a RecyclerView, sized once at construction from the
 * screen width and dimension resources. Each bind loads one image with Glide at a fixed width and
 * sets horizontal margins by whether the item is first, last or in between. It also hands the
 * current click callback to the holder. Call setOnItemClickListener before items bind, because
 * holders bound earlier keep the old value until they are bound again.
 */
package app.menu2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.updateMargins
import app.ui.util.realScreenSize
import viewholder.BannerViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.minor.pizzacompany.R
import com.lanlenia.android.menu.MenuViewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.min

class BannerAdapter(private val context:Context, private val viewModel: MenuViewModel) : RecyclerView.Adapter<BannerViewHolder>() {
    private var onItemClick: ((View, Int) -> Unit)? = null
    private val screenWidth = context.realScreenSize.x
    private val outerMargin = context.resources.getDimension(R.dimen.main_menu_banner_item_outer_margin).toInt()
    private val innerMargin = context.resources.getDimension(R.dimen.main_menu_banner_item_inner_margin).toInt()
    /**
     * Banner width is the max-width resource, capped so the item plus both outer margins fits the
     * screen; for example, screen 1080, outer margin 32 and max 1200 give min(1200, 1016) = 1016.
     */
    private val itemWidth = min(context.resources.getDimension(R.dimen.main_menu_banner_item_max_width).toInt(), screenWidth - (outerMargin * 2))

    override fun getItemCount(): Int {
        return viewModel.getBannerCount()
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        Glide.with(holder.itemView.context)
            .load(viewModel.getBannerImagePath(position))
            .apply(RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .override(itemWidth)
            .into(holder.bannerImage)
        // The first item gets the outer margin on its left and the last item gets it on its right;
        // with a single banner only the position 0 branch runs, so its right side gets the inner
        // margin.
        when (position) {
            0 -> {
                holder.itemView.updateMargins(outerMargin, 0, innerMargin, 0)
            }
            itemCount - 1 -> {
                holder.itemView.updateMargins(innerMargin, 0, outerMargin, 0)
            }
            else -> {
                holder.itemView.updateMargins(innerMargin, 0, innerMargin, 0)
            }
        }
        holder.onItemClickListener = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent)
    }

    fun setOnItemClickListener(onItemClickListener: ((View, Int) -> Unit)?) {
        onItemClick = onItemClickListener
    }
}
