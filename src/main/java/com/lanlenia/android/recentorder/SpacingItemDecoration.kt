/*
 * Gives every RecyclerView item equal vertical padding and no horizontal padding.
 */
package com.lanlenia.android.recentorder

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing :Int) : RecyclerView.ItemDecoration() {

    /**
     * Resolves the dimension resource to whole pixels once, at construction.
     */
    constructor(context: Context, @DimenRes spacingDimen: Int) : this(context.resources.getDimensionPixelSize(spacingDimen))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = 0
        outRect.right = 0
        // Top and bottom both get the spacing, so neighbouring items end up twice as far apart,
        // e.g. 8px gives a 16px gap.
        outRect.top = spacing
        outRect.bottom = spacing
    }

}
