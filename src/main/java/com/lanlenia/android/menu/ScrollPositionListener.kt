/*
 * Scroll listener that, after each scroll, tells the view model which promotion card is first
 * visible through selectPromotion.
 */
package com.lanlenia.android.menu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.isVisibleOnScreen

class ScrollPositionListener(
    private val listView: RecyclerView,
    private val fragment: MenuFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)

        // The layout manager comes from listView while the visibility check uses the recyclerView
        // argument. The cast throws if the layout manager is missing or is not a
        // LinearLayoutManager.
        val listLayout = listView.layoutManager as LinearLayoutManager
        val currentCardIndex = listLayout.findFirstVisibleItemPosition()
        // The first visible position is NO_POSITION (-1) when the list is empty, and then nothing
        // is selected. A card that is only partly shown at the top still counts as index 0.
        if (currentCardIndex != RecyclerView.NO_POSITION &&
            recyclerView.isVisibleOnScreen()
        ) {
            fragment.viewModel.selectPromotion(currentCardIndex)
        }
    }
}
