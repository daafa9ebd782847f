/*
 * Spaces list items apart and draws a divider drawable under each visible item that has no usable
 * background. Half the margin dimension goes above every item but the first, and half goes below
 * every item but the last. Adjacent items are therefore separated by the full margin.
 */
package app.cart.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

class DividerItemDecoration(
    context: Context,
    private val drawableRes: Int = R.drawable.solid_1dp_stroke,
    private val marginRes: Int = R.dimen.list_item_margin
) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, drawableRes)
    private val dividerSize = context.resources.getDimensionPixelSize(marginRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1
        if (!isFirst) {
            // Integer halves: a 16px margin gives 8px plus 8px, while a 15px margin gives 7px plus
            // 7px.
            outRect.top = dividerSize / 2
        }
        if (!isLast) {
            outRect.bottom = dividerSize / 2
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val background = child.background

            // Items with their own background get no divider; the divider spans the parent's width
            // inside its horizontal padding, starting at the item's bottom margin edge.
            if (background == null || background.constantState == null) {
                val dividerLeft = parent.paddingLeft
                val dividerTop = child.bottom + params.bottomMargin
                val dividerRight = parent.width - parent.paddingRight
                // A missing drawable gives zero height and nothing is drawn.
                val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)

                divider?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider?.draw(canvas)
            }
        }
    }
}
