/*
 * Draws a divider drawable under each visible item of a RecyclerView, plus one above the first,
 * spanning the list's width inside its horizontal padding.
 */
package com.lanlenia.android.delivery

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.minor.pizzacompany.R
import app.ui.util.getDrawableOrNull

class LineDividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {
    constructor(context: Context) : this(context.getDrawableOrNull(R.drawable.line_divider))

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A null divider, as when the lookup in the secondary constructor finds no drawable, draws
        // nothing.
        divider ?: return

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The first child also gets a divider above it
            if (i == 0) {
                val top = child.top - params.topMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }

            // Each line starts just past the child's bottom margin and is the drawable's intrinsic
            // height tall, so three visible children get four lines.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
