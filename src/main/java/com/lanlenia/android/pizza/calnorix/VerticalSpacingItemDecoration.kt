/*
 * Adds vertical gaps between the items of a list, with the spacing given in pixels or read from a
 * dimension resource.
 */
package com.lanlenia.android.pizza.calnorix

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingItemDecoration : RecyclerView.ItemDecoration {
    private val spacing: Int

    constructor(spacing: Int) {
        this.spacing = spacing
    }

    constructor(context: Context, @DimenRes spaceSizeResId: Int) : this(context.resources.getDimensionPixelSize(spaceSizeResId))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The first item gets no top gap, so neighbours are 2 × spacing apart; a spacing of 8
        // gives 16 px.
        outRect.top = if ((parent.getChildAdapterPosition(view) == 0)) 0 else spacing //Padding Top
        outRect.left = 0 //Padding Left
        outRect.right = 0 //Padding Right
        outRect.bottom = spacing // Padding Bottom

    }
}
