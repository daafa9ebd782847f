/*
 * Supplies view model creation extras from the given producer when there is one, and otherwise
 * from the hosting activity's defaults.
 */
package com.lanlenia.android.points

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
	private val extrasProducer: (() -> CreationExtras)?,
	private val fragment: Fragment
) : () -> CreationExtras {

	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
