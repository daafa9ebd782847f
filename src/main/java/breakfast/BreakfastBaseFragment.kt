package breakfast

import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.BaseViewModel

/**
 * Base of the breakfast page: its view model comes from the host activity's factory (the page has
 * no component of its own), and its observers are set in observeData, after the base's.
 */
abstract class BreakfastBaseFragment<V : BaseViewModel> : BaseFragment<V>() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun observeViewModel() {
        super.observeViewModel()
        observeData()
    }

    protected open fun observeData() {
    }
}
