/*
 * Supplies the hosting activity's default ViewModel factory, so the fragment shares it;
 * requireActivity throws IllegalStateException when the fragment is detached.
 */
package com.lanlenia.android.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
