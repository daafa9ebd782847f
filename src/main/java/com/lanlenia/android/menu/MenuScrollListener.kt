/*
 * Scroll listener that passes the first visible adapter position to the view model's
 * selectTorveTia on every scroll.
 */
package com.lanlenia.android.menu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.isVisibleOnScreen

internal class MenuScrollListener(
    private val recycler: RecyclerView,
    private val fragment: MenuFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Reads the layout manager from the constructor's recycler, and the cast fails unless it
        // is a LinearLayoutManager.
        val lm = recycler.layoutManager as LinearLayoutManager
        val first = lm.findFirstVisibleItemPosition()
        // -1 means no visible item, as with an empty list; off-screen scrolls are also skipped.
        if (first != -1 && recyclerView.isVisibleOnScreen()) {
            fragment.viewModel.selectTorveTia(first)
        }
    }
}
