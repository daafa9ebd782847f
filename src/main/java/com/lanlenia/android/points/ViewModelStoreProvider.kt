/*
 * Returns the hosting activity's view model store, which scopes view models to the activity rather
 * than the fragment.
 */
package com.lanlenia.android.points

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
	private val fragment: Fragment,
) : () -> ViewModelStore {

	override fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}
