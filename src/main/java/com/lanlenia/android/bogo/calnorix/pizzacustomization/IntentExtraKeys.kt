package com.lanlenia.android.bogo.calnorix.pizzacustomization

import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.BaseViewModel

/**
 * Base of the deal's customisation screen: its subclass hands its view model on through
 * currentViewModel, and the view model comes from the host activity's factory, the component's,
 * as the screen has no component of its own.
 */
abstract class IntentExtraKeys<V : BaseViewModel> : BaseFragment<V>() {

    abstract fun currentViewModel(): V

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
