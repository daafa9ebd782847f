/*
 * Adds vertical gaps between recent-item rows: every row gets the spacing below it and the spacing
 * above it, except the first row, which gets double spacing on top; left and right offsets are
 * zeroed.
 */
package app.recentitem.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class RecentItemSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        when (parent.getChildAdapterPosition(view)) {
            0 -> outRect.top = spacing * 2
            else -> outRect.top = spacing
        }

        outRect.left = 0
        outRect.right = 0
        outRect.bottom = spacing
    }

    /**
     * Reads the spacing from a dimension resource, converted to whole pixels.
     */
    constructor(context: Context, @DimenRes dimenRes: Int) : this(context.resources.getDimensionPixelSize(dimenRes))
}
