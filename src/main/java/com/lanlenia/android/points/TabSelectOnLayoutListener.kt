/*
 * Selects one tab after the pager's next layout pass, acting only once per registration.
 */
package com.lanlenia.android.points

import android.view.View
import app.binding2.CyveTiaBinding

internal class TabSelectOnLayoutListener(
	private val binding: CyveTiaBinding,
	private val position: Int,
) : View.OnLayoutChangeListener {

	override fun onLayoutChange(
		v: View,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	) {
		// Removing itself first keeps later layouts from reselecting; an index with no tab selects
		// nothing.
		v.removeOnLayoutChangeListener(this)
		binding.tabLayout.getTabAt(position)?.select()
	}
}
