/*
 * Spaces promotion rows vertically: each row gets the spacing below it and above it, with the
 * space above doubled for adapter position 0, and no horizontal offset.
 */
package app.promotions

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class PromotionItemSpacingDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes dimenId: Int): this(context.resources.getDimensionPixelSize(dimenId))

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)
        // With spacing 8 px, the first row sits 16 px from the top, and adjacent rows are 8 + 8 =
        // 16 px apart.
        if (index == 0) {
            outRect.top = spacing * 2
        } else {
            outRect.top = spacing
        }
        outRect.run {
            left = 0
            right = 0
            bottom = spacing
        }
    }
}
