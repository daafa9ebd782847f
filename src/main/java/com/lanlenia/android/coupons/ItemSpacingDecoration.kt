/*
 * Adds horizontal spacing around RecyclerView items. The two ends of the list get the outer
 * margin, and the gaps between items get the inner margin on each side.
 */
package com.lanlenia.android.coupons

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R

class ItemSpacingDecoration(
    context: Context,
    @DimenRes private val innerMarginRes: Int = R.dimen.inner_coupon_item_margin,
    @DimenRes private val outerMarginRes: Int = R.dimen.outer_coupon_item_margin,
) : RecyclerView.ItemDecoration() {
    /**
     * Both dimensions are converted to pixels once, at construction, so a changed resource needs a
     * new decoration.
     */
    private val innerMarginPx = context.resources.getDimensionPixelSize(innerMarginRes)
    private val outerMarginPx = context.resources.getDimensionPixelSize(outerMarginRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1

        // Order matters here. With a single item, position 0 is both first and last; isFirst wins,
        // giving an outer left and an inner right margin. A position of -1, which RecyclerView
        // reports during removal, falls through to the else branch.
        when {
            isFirst -> {
                outRect.left = outerMarginPx
                outRect.right = innerMarginPx
            }
            isLast -> {
                outRect.left = innerMarginPx
                outRect.right = outerMarginPx
            }
            else -> {
                outRect.left = innerMarginPx
                outRect.right = innerMarginPx
            }
        }
    }
}
