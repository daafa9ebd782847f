/*
 * Returns the host activity's default ViewModelProvider.Factory on each call; requireActivity
 * throws if the fragment is detached.
 */
package com.lanlenia.android.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
