/*
 * Linear layout manager for promotion lists whose scrolling on each axis depends on a private flag
 * as well as the normal orientation check.
 */
package com.lanlenia.android.menu.adapter

import androidx.recyclerview.widget.LinearLayoutManager

class PromotionLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    /**
     * Disable scrolling on the RecyclerView by default
     */
    private var promotionScrollEnabled = false

    /**
     * Both overrides require the flag and the base orientation answer, so while the flag is false
     * neither axis reports that it can scroll.
     */
    override fun canScrollHorizontally(): Boolean {
        return promotionScrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return promotionScrollEnabled && super.canScrollVertically()
    }

}
