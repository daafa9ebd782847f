/*
 * Shows a point history screen that switches between an empty-list message and a scrolling list of
 * entries. The fragment-scoped history view model publishes state signals, and the observer reacts
 * to them by toggling visibility, background colour and the adapter's contents. The
 * activity-scoped information view model supplies the app language for the adapter and the raw
 * history that the history view model filters. The observer is registered first, the adapter is
 * built next, and filtering is requested last.
 */
package points.history.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.minor.pizzacompany.R
import com.lanlenia.android.points.information.PointInformationViewModel
import com.lanlenia.android.points.information.adapter.PointDetailsAdapter
import com.lanlenia.android.points.information.history.PointHistoryViewModel
import app.action.EmptySignal
import app.action.Success
import app.binding2.FragmentPointHistoryBinding
import app.extensions.setRecyclerPadding
import app.textutil.dpToPx
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import viewbinding.viewBinding
import app.ui.util.getColorOrBlack
import androidx.fragment.app.Fragment

class PointHistoryFragment : Fragment(R.layout.fragment_point_history) {

    private val pointHistoryViewModel: PointHistoryViewModel by viewModels()
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val pointInformationViewModel: PointInformationViewModel by activityViewModels()

    private val binding by viewBinding(FragmentPointHistoryBinding::bind)

    /**
     * Stays null until setupView runs; the safe call in the observer skips submission while it is
     * null.
     */
    private var adapter: PointDetailsAdapter? = null

    private fun observePointHistory() {
        pointHistoryViewModel.state.observe(viewLifecycleOwner) { signal ->
            if (signal == EmptySignal) {
                binding.nsvPointHistory.makeGone()
                binding.tvPointHistoryEmptyList.makeVisible()
                binding.contentLayout.setBackgroundColor(
                    binding.root.context.getColorOrBlack(
                        com.facebook.login.R.attr.colorPrimaryDark
                    )
                )
            } else if (signal is Success) {
                binding.nsvPointHistory.makeVisible()
                binding.tvPointHistoryEmptyList.makeGone()
                binding.contentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.light_gray_300
                    )
                )
                // Passes a List built from the signal's data to the adapter.
                adapter?.submitList(signal.data.toList())
            }
        }
    }

    private fun setupView() {
        with(binding) {
            adapter = PointDetailsAdapter(pointInformationViewModel.getAppLanguage())
            pointHistoryList.apply {
                layoutManager = LinearLayoutManager(root.context)
                setHasFixedSize(true)
                setRecyclerPadding(right = 20.dpToPx())
                // The qualified this is needed because a bare adapter inside apply resolves to the
                // RecyclerView's own property.
                adapter = this@PointHistoryFragment.adapter
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePointHistory()
        setupView()
        // Runs after setupView, so the adapter exists before filtered results are requested.
        pointHistoryViewModel.filterCreditUsageTransactions(pointInformationViewModel.pointHistory)
    }

    companion object {
        fun create() = PointHistoryFragment()
    }
}
