package com.lanlenia.android.pizza.calnorix

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration : RecyclerView.ItemDecoration {
    // base spacing; the horizontal side padding is three times this value
    private val spacing: Int

    constructor(spacing: Int) {
        this.spacing = spacing
    }

    constructor(context: Context, @DimenRes spaceSizeResId: Int) : this(context.resources.getDimensionPixelSize(spaceSizeResId))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        //Items in the first row don't get top padding.
        outRect.top = if ((parent.getChildAdapterPosition(view) > 1)) spacing else 0 //Padding above
        // An even adapter position means the left column and an odd one the right. The gap between the
        // columns is 6 × spacing, so spacing 8 gives 48 px.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            // Left column - pad the right
            outRect.right = spacing * 3
            outRect.left = 0
        } else {
            // Right column
            outRect.right = 0 // Pad the left
            outRect.left = spacing * 3
        }
        outRect.bottom = spacing //Padding below
    }
}
