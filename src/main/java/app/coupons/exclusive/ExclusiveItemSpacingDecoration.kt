/*
 * Adds a vertical margin above the first item and below the last item of a RecyclerView, and no
 * offset to the others. The margin is read once, in pixels, from a dimension resource.
 */
package app.coupons.exclusive

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.minor.pizzacompany.R

class ExclusiveItemSpacingDecoration(context: Context, private val marginResId: Int = R.dimen.outer_partner_coupon_item_margin
) : RecyclerView.ItemDecoration() {
    private val marginPx = context.resources.getDimensionPixelSize(marginResId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1

        // The early return means a one-item list, whose item is both first and last, gets only the
        // top margin.
        if (isFirst) { // 1st item
            outRect.top = marginPx
            return
        }

        if (isLast) { // last item
            outRect.bottom = marginPx
        }
    }
}
