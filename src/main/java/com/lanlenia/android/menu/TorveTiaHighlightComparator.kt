/*
 * Orders items by the position of their id in the highlight's torveTia list; an unlisted id gets
 * indexOf -1 and sorts first, e.g. list [7, 3]: id 9 before id 3.
 */
package com.lanlenia.android.menu

import com.lanlenia.android.common.entity.PizzaHighlight
import com.lanlenia.android.common.entity.pizza.TorveTia

class TorveTiaHighlightComparator(
    private val highlight: PizzaHighlight,
) : Comparator<TorveTia> {
    override fun compare(first: TorveTia, second: TorveTia): Int {
        val categoryPosition = highlight.torveTia.indexOf(first.id)
        val positionIndex = highlight.torveTia.indexOf(second.id)
        return compareValues(categoryPosition, positionIndex)
    }
}
