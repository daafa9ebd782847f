/*
 * Shows the exclusive items held by the activity-scoped MyCouponsViewModel in a RecyclerView and
 * opens a detail destination when one is tapped. onViewCreated sets up the toolbar and list, then
 * submits the shared list. A tap sends the item's index and entry to PartnerCouponsViewModel for
 * analytics and navigates with that same index, so the index only identifies the item while the
 * shared list keeps its order.
 */
package com.lanlenia.android.coupons.partner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.minor.pizzacompany.R
import com.lanlenia.android.coupons.MyCouponsViewModel
import app.binding2.PartnerCouponBinding
import dagger.hilt.android.AndroidEntryPoint
import app.coupons.exclusive.ExclusiveItemAdapter
import app.coupons.exclusive.ExclusiveItemSpacingDecoration
import app.cart.toolbar.setupToolbar
import viewbinding.viewBinding

@AndroidEntryPoint
class PartnerCouponsFragment : Hilt_PartnerCouponsFragment(R.layout.fragment_partner_coupons) {

    val viewModel: PartnerCouponsViewModel by viewModels()
    override fun createViewModel() = viewModel
    /**
     * Scoped to the activity, so the list comes from a view model that other fragments of that
     * activity share.
     */
    private val couponsViewModel: MyCouponsViewModel by activityViewModels()
    private val binding by viewBinding(PartnerCouponBinding::bind)
    /**
     * Belongs to the fragment rather than to one view; the observer in setupViews detaches it from
     * the RecyclerView when the view goes away.
     */
    private val adapter by lazy {
        ExclusiveItemAdapter { itemIndex -> onItemClicked(itemIndex) }
    }

    private fun onItemClicked(itemIndex: Int) {
        // The adapter's index is used both to look up the entry for analytics and as the
        // navigation argument.
        viewModel.trackItemClick(itemIndex, couponsViewModel.exclusiveItems[itemIndex])
        findNavController().navigate(
            PartnerCouponsFragmentDirections.create(itemIndex)
        )
    }

    private fun setupViews() {
        binding.toolbarBinding.setupToolbar(
            activity = activity,
            title = getString(R.string.title_partner_coupons),
            elevated = true
        )

        binding.rvPartnerCoupon.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // Prevents stacking a second spacing decoration on the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(ExclusiveItemSpacingDecoration(requireContext()))
            }
            adapter = this@PartnerCouponsFragment.adapter
            // Clearing the adapter when the view lifecycle is destroyed drops the RecyclerView's
            // hold on the fragment-lived adapter.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    this@apply.adapter = null
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen counts as another screen view.
        viewModel.trackScreenView(PartnerCouponsFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The list is submitted only after setupViews has attached the adapter.
        adapter.submitList(couponsViewModel.exclusiveItems)
    }
}
