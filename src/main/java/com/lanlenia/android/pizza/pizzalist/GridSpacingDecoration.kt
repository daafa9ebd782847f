package com.lanlenia.android.pizza.pizzalist

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets for a two-column grid; gridSpacing is in pixels.
 */
class GridSpacingDecoration(private val gridSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The first row gets a larger top spacing than the following rows
        if (parent.getChildAdapterPosition(view) > 1) {
            outRect.top = gridSpacing
        } else {
            // Positions 0 and 1 form the first row, so with 8px spacing they get 32px on top.
            outRect.top = gridSpacing * 4
        }


        // Two columns: even positions on the left, odd positions on the right
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            // Each column gets spacing only on the side facing the other, so the gap between
            // columns equals gridSpacing.
            outRect.right = gridSpacing
            outRect.left = 0
        } else {
            outRect.right = 0
            outRect.left = gridSpacing
        }
        outRect.bottom = gridSpacing
    }

    /**
     * Converts a dimension resource to whole pixels.
     */
    constructor(context: Context, dimenRes: Int): this(context.resources.getDimensionPixelSize(dimenRes))
}
