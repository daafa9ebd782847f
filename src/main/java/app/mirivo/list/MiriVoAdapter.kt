/*
 * Shows the pizza list for one pan type, pulling count, prices, names and image URLs from the view
 * model by pan type and position. Changing panType redraws the whole list. Clicks report the
 * tapped position with the current pan type through clickListener.
 */
package app.mirivo.list

import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.lastClickTime
import app.ui.ext.loadBitmap
import app.ui.ext.loadImage
import app.ui.ext.setGoneOrVisible
import app.ui.ext.lastClickTime
import app.ui.ext.setMargins2
import app.ui.ext.setVisibleOrGone
import app.ui.kit.FillSpaceTransformation
import viewholder.PizzaViewHolder
import com.lanlenia.android.pizzaandproduct.MiriVoViewModel
import constants.PanType

class MiriVoAdapter(private val viewModel: MiriVoViewModel) : RecyclerView.Adapter<PizzaViewHolder>() {

    var panType = PanType.FULL_PAN
        set(value) {
            if (field != value) {
                field = value
                // Count, images and prices all depend on the pan type, so every row is rebound.
                notifyDataSetChanged()
            }
        }

    var clickListener: ((Int, PanType) -> Unit)? = null

    override fun onBindViewHolder(holder: PizzaViewHolder, position: Int) {
        holder.available = viewModel.isPizzaDeliveryAvailable(panType, position)
        holder.itemView.setMargins2(bottom = 0)

        when (panType) {
            PanType.FULL_PAN -> {
                holder.pizzaDashImageView.setGoneOrVisible()
                with(holder.pizzaImageView) {
                    // Clearing the old bitmap first stops a recycled row from showing the previous
                    // pizza while the new image loads; ColorDrawable(0) is a transparent
                    // placeholder.
                    setImageBitmap(null)
                    loadImage(viewModel.getPizzaImageUrl(panType, position), ColorDrawable(0))
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            else -> {
                holder.pizzaImageView.setImageBitmap(null)
                // The dash image is made visible only from the completion block. The last argument
                // is the URL with " left" appended, so it differs from the plain URL used for full
                // pans.
                holder.pizzaImageView.loadBitmap(
                                holder.itemView.context,
                                viewModel.getPizzaImageUrl(panType, position),
                                FillSpaceTransformation(FillSpaceTransformation.FillSide.LEFT),
                                ColorDrawable(0),
                        "${viewModel.getPizzaImageUrl(panType, position)} left") {
                    holder.pizzaDashImageView.setVisibleOrGone(true)
                }
            }
        }
        holder.setPrice("฿ " + viewModel.getPizzaPrice(panType, position))
        holder.setPizzaName(viewModel.getPizzaName(panType, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PizzaViewHolder {
        return PizzaViewHolder(parent).apply {
            // Ignore repeated clicks within 500 ms
            itemView.setOnClickListener { view ->
                if (SystemClock.elapsedRealtime() - itemView.lastClickTime > 500L) {
                    view.isEnabled = false
                    clickListener?.invoke(adapterPosition, panType)
                    view.isEnabled = true
                }
                itemView.lastClickTime = SystemClock.elapsedRealtime()
            }
        }

    }

    override fun getItemCount(): Int {
        return viewModel.getPizzaCount(panType)
    }
}
