/*
 * Returns the host activity's ViewModelStore rather than the fragment's own, so view models
 * obtained through it are kept at activity scope.
 */
package com.lanlenia.android.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
