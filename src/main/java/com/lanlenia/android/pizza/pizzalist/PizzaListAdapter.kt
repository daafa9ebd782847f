/*
 * Binds each row of a pizza RecyclerView from PizzaListViewModel, choosing data by the current
 * style and the row position. The style picks which list the view model reads, so changing it
 * redraws every row. Each bind clears the recycled image and loads the new one with a per-style
 * treatment. It then sets price, name and dash icon, and installs throttled click handlers that
 * report the tap through the view model's onPizzaSelected callback.
 */
package com.lanlenia.android.pizza.pizzalist

import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import app.ui.ext.hide
import app.ui.ext.lastClickTime
import app.ui.ext.loadBitmap
import app.ui.ext.loadImage
import app.ui.ext.show
import app.ui.ext.updateMargins
import constants.PanType
import app.ui.kit.FillSpaceTransformation
import viewholder.PizzaViewHolder

class PizzaListAdapter(
    val viewModel: PizzaListViewModel
) : RecyclerView.Adapter<PizzaViewHolder>() {

    /**
     * Row count and contents both depend on the style, so a real change rebinds everything;
     * assigning the current value does nothing.
     */
    var style: PanType = PanType.FULL_PAN
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PizzaViewHolder =
        PizzaViewHolder(parent)

    override fun getItemCount() = viewModel.getCount(style)

    override fun onBindViewHolder(holder: PizzaViewHolder, position: Int) {
        holder.available = viewModel.isPizzaAvailable(style, position)

        holder.itemView.updateMargins(bottom = 0)

        when (style) {
            PanType.FULL_PAN -> {
                holder.pizzaDashImageView.hide()
                holder.pizzaImageView.let { view ->
                    view.setImageBitmap(null)
                    view.loadImage(viewModel.getImageUrl(style, position), ColorDrawable(0))
                    view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            else -> {
                holder.pizzaImageView.let { view ->
                    view.setImageBitmap(null)
                    // The signature is the URL plus a suffix, so this left-filled bitmap gets a
                    // key distinct from the plain URL. The dash icon is shown only from the
                    // trailing lambda; FULL_PAN hides it.
                    view.loadBitmap(
                        holder.itemView.context,
                        viewModel.getImageUrl(style, position),
                        FillSpaceTransformation(FillSpaceTransformation.FillSide.LEFT),
                        ColorDrawable(0),
                        signature = viewModel.getImageUrl(style, position) + " left"
                    ) {
                        holder.pizzaDashImageView.show()
                    }
                }
            }
        }

        holder.setPrice("\u0e3f ${viewModel.getPrice(style, position)}")
        holder.setPizzaName(viewModel.getName(style, position))
        if (viewModel.isNewYorkerCrust(style, position)) {
            holder.pizzaDashImageView.setImageResource(R.drawable.dash_half_circle)
        } else {
            holder.pizzaDashImageView.setImageResource(R.drawable.dash_circle)
        }

        // Clicks within 500 ms of the previous one on the same view are ignored
        holder.btPizzaSelect.let { view ->
            view.setOnClickListener { v ->
                if (SystemClock.elapsedRealtime() - view.lastClickTime > 500L) {
                    v.isEnabled = false
                    // adapterPosition is read at tap time, so the reported index follows any moves
                    // since this bind.
                    viewModel.onPizzaSelected?.invoke(holder.adapterPosition, style)
                    v.isEnabled = true
                }
                // The time is saved on every tap, even ignored ones. After taps at 1000 and 1300
                // ms, a tap at 1700 ms is still ignored, since 1700 - 1300 = 400.
                view.lastClickTime = SystemClock.elapsedRealtime()
            }
        }

        // The whole row repeats the button's handling but keeps its own lastClickTime, so button
        // taps and row taps are throttled separately.
        holder.itemView.let { view ->
            view.setOnClickListener { v ->
                if (SystemClock.elapsedRealtime() - view.lastClickTime > 500L) {
                    v.isEnabled = false
                    viewModel.onPizzaSelected?.invoke(holder.adapterPosition, style)
                    v.isEnabled = true
                }
                view.lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }
}
