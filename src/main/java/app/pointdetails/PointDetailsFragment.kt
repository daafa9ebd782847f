/*
 * Shows a loyalty points breakdown: remaining, expiring and incoming totals plus a list of point
 * history entries. A fragment-scoped details view model emits states, and observeState maps each
 * one onto the bound views. An activity-scoped information view model supplies the app language,
 * date formatting and the point history. onViewCreated registers the observer and builds the list
 * adapter before asking the details view model to load data.
 */
package app.pointdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.EmptyPoints
import app.action.NoOp
import app.action.ShowExpiryPoints
import app.action.ShowIncomingPoints
import app.action.ShowLoading
import app.action.ShowPointHistory
import app.action.ShowRemainingPoints
import com.lanlenia.android.points.information.adapter.PointDetailsAdapter
import app.binding2.PointDetailsBinding2
import app.extensions.setRecyclerPadding
import app.share.showBanner
import app.textutil.dpToPx
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import viewbinding.viewBinding
import com.minor.pizzacompany.R
import com.lanlenia.android.points.information.PointInformationViewModel
import com.lanlenia.android.points.information.details.PointDetailsViewModel
import androidx.fragment.app.Fragment

class PointDetailsFragment : Fragment(R.layout.fragment_point_details) {

    /**
     * Nullable because it is only created in setupView; ShowPointHistory reaches it through a safe
     * call.
     */
    private var adapter: PointDetailsAdapter? = null
    /**
     * Shared with the host activity, so pointHistory, the language and date formatting come from
     * one instance.
     */
    private val informationViewModel: PointInformationViewModel by activityViewModels()
    /**
     * Scoped to this fragment but built with the activity's default factory.
     */
    private val detailsViewModel: PointDetailsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    private val binding by viewBinding(PointDetailsBinding2::bind)

    private fun observeState() {
        // Tied to the view lifecycle, so a recreated view registers a fresh observer.
        detailsViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                EmptyPoints -> {
                    binding.pointDetailsLayout.makeGone()
                }

                // NoOp calls showBanner with false, while ShowLoading uses its default argument.
                NoOp -> showBanner(false)
                is ShowPointHistory -> {
                    binding.pointDetailsLayout.makeVisible()
                    adapter?.submitList(state.points.toList())
                }

                is ShowExpiryPoints -> binding.pointDetailsInclude.apply {
                    tvPointDetailsExpiringPoints.text = state.amount.toString()
                    // Visibility only ever changes to shown here; the text below is set whatever
                    // the amount.
                    if (state.amount != 0) tvPointDetailsExpiringDate.makeVisible()
                    tvPointDetailsExpiringDate.text = getString(
                        R.string.label_point_expire_date,
                        informationViewModel.formatDate(state.date),
                    )
                }

                is ShowIncomingPoints -> binding.pointDetailsInclude.apply {
                    tvPointDetailsIncomingPoints.text = state.amount.toString()
                    if (state.amount != 0) tvPointDetailsIncomingDate.makeVisible()
                    tvPointDetailsIncomingDate.text = getString(R.string.label_incoming_points, state.amount)
                }

                is ShowLoading -> showBanner()
                is ShowRemainingPoints -> binding.pointDetailsInclude.apply {
                    tvPointDetailsRemainingPoints.text = state.amount.toString()
                }

                else -> Unit
            }
        }
    }

    private fun setupView() {
        adapter = PointDetailsAdapter(informationViewModel.getAppLanguage())
        binding.apply {
            pointDetailsRecyclerView.apply {
                layoutManager = LinearLayoutManager(root.context)
                setHasFixedSize(true)
                // 20 dp of bottom padding, converted to pixels.
                setRecyclerPadding(bottom = 20.dpToPx())
                // The fragment's adapter, not the RecyclerView's own property
                this.adapter = this@PointDetailsFragment.adapter
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing and building the adapter come before the load requests, so their results have
        // views and an adapter to land in.
        observeState()
        setupView()
        detailsViewModel.getLoyaltyProfile()
        detailsViewModel.getExpiryPoint()
        detailsViewModel.filterTransactions(informationViewModel.pointHistory)
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the two view models.
         */
        fun create() = PointDetailsFragment()
    }
}
