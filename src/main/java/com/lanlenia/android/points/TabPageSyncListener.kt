/*
 * Keeps the pager in step with the tab strip by moving it to the selected tab's position;
 * unselecting or reselecting does nothing.
 */
package com.lanlenia.android.points

import app.binding2.CyveTiaBinding
import com.google.android.material.tabs.TabLayout

internal class TabPageSyncListener(
	private val binding: CyveTiaBinding,
) : TabLayout.OnTabSelectedListener {

	override fun onTabSelected(tab: TabLayout.Tab) {
		binding.viewPager.currentItem = tab.position
	}

	override fun onTabUnselected(tab: TabLayout.Tab) = Unit

	override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
