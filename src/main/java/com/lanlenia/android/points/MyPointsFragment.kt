/*
 * Shows the user's loyalty tier and points balance. When the view is created, it sets up the menu,
 * toolbar and tier tabs, then requests the loyalty profile. Emitted states are observed with the
 * view lifecycle and routed to a tier binder, a navigation step or a visibility change. Each tier
 * binder selects its tab (0 green, 1 silver, 2 gold) and fills the loyalty card from the Loyalty
 * credits and account. The view model lives in the hosting activity's store.
 */
package com.lanlenia.android.points

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.minor.pizzacompany.R
import com.lanlenia.android.coupons.MyCouponsActivity
import com.lanlenia.android.menu.entity.Loyalty
import com.lanlenia.android.menu.entity.getCredit
import app.action.NoOp
import app.action.ShowGoldTier
import app.action.ShowGreenTier
import app.action.ShowLoading
import app.action.ShowLoyaltyCard
import app.action.ShowMessage
import app.action.ShowSilverTier
import app.binding2.MyPointsBinding
import viewbinding.viewBinding
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setBackgroundRes
import app.ui.ext.setVisible
import loyalty.bindCurrentTier
import loyalty.bindNextTier
import loyalty.bindNextTierProgress
import loyalty.bindPointReserve
import loyalty.bindRemainingProgress
import loyalty.setTierColor
import app.ui.extensions.finish
import app.tabs.MainPagerAdapter
import app.cart.toolbar.setupToolbar
import app.ui.extensions.slideIn

internal class MyPointsFragment : Hilt_MyPointsFragment(R.layout.fragment_my_points) {

	/**
	 * Store, extras and factory all come from the hosting activity, so the view model outlives
	 * this fragment and is shared at activity scope.
	 */
	private val viewModelLazy = createViewModelLazy(
		viewModelClass = MyPointsViewModel::class,
		storeProducer = ViewModelStoreProvider(this),
		extrasProducer = CreationExtrasProvider(null, this),
		factoryProducer = ViewModelFactoryProvider(this)
	)

	/**
	 * Binds the view already inflated from fragment_my_points instead of inflating a new one.
	 */
	private val binding: MyPointsBinding by viewBinding(BindingFactory)

	val viewModel by viewModelLazy
	override fun createViewModel() = viewModel


	override fun observeViewModel() {
		super.observeViewModel()
		viewModel.state.observe(viewLifecycleOwner) {
			// ShowMessage's text becomes the coupons query, and ShowLoyaltyCard's isShow toggles
			// the scroll view's visibility.
			when (it) {
				NoOp -> registerLifecycleObserver()
				is ShowMessage -> navigateToCoupons(it.message)
				is ShowGoldTier -> bindGoldTier(it.loyalty)
				is ShowGreenTier -> bindGreenTier(it.loyalty)
				is ShowLoading -> registerLifecycleObserverSafely()
				is ShowLoyaltyCard -> binding.nsvMyPoints.setVisible(it.isShow)
				is ShowSilverTier -> bindSilverTier(it.loyalty)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so each return to the screen records another view named
		// MyPointsFragment.
		viewModel.trackScreenView(MyPointsFragment::class.java.simpleName)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupMenu()
		setupToolbarAndTabs()
		viewModel.getLoyaltyProfile()
	}

	/**
	 * Gold hides the progress bar and first description, shows the second, and binds current tier
	 * details rather than next tier ones.
	 */
	private fun bindGoldTier(temp: Loyalty) {
		selectTierTab(2)
		binding.lLoyaltyCard.apply {
			titleText.text = getString(R.string.label_gold)
			loyaltyCard.setBackgroundRes(root.context, R.drawable.bg_loyalty_card_gold)
			tierImage.setImageResource(R.drawable.ic_loyalty_gold_tier)
			setTierColor(R.color.gold_300)
			progressIndicator.makeGone()
			descOneText.makeGone()
			descTwoText.makeVisible()
			
			// The SP_POINT amount is null when credits or that credit are absent and drives the
			// tier helpers; the POINT amount is the balance shown.
			val state = temp.credits?.getCredit("SP_POINT")?.amount
			bindCurrentTier(temp.account?.accountLevelRemainTier, state, temp.account?.accountType, viewModel.formatDate(temp.account?.dateExpire))
			
			pointsText.text = temp.credits?.getCredit("POINT")?.amount.toString()
			bindPointReserve(temp.pointReserve)
		}
	}

	/**
	 * Green binds the next tier and its progress, both measured against the SP_POINT amount, but
	 * binds no current tier or expiry.
	 */
	private fun bindGreenTier(temp: Loyalty) {
		selectTierTab(0)
		binding.lLoyaltyCard.apply {
			titleText.text = getString(R.string.label_green)
			loyaltyCard.setBackgroundRes(root.context, R.drawable.bg_loyalty_card_green)
			tierImage.setImageResource(R.drawable.ic_loyalty_green_tier)
			setTierColor(R.color.green_300_primary)
			
			val state = temp.credits?.getCredit("SP_POINT")?.amount
			bindNextTier(temp.account?.accountLevelNextSpending, state, temp.account?.accountTypeNext)
			
			bindNextTierProgress(temp.account?.accountLevelNextSpending, state)
			pointsText.text = temp.credits?.getCredit("POINT")?.amount.toString()
			bindPointReserve(temp.pointReserve)
		}
	}

	/**
	 * Silver binds the next tier, the current tier with its formatted expiry, and remaining
	 * progress tinted gray_100_primary.
	 */
	private fun bindSilverTier(temp: Loyalty) {
		selectTierTab(1)
		binding.lLoyaltyCard.apply {
			titleText.text = getString(R.string.label_silver)
			loyaltyCard.setBackgroundRes(root.context, R.drawable.bg_loyalty_card_silver)
			tierImage.setImageResource(R.drawable.ic_loyalty_silver_tier)
			setTierColor(R.color.gray_300)

			val state = temp.credits?.getCredit("SP_POINT")?.amount
			bindNextTier(temp.account?.accountLevelNextSpending, state, temp.account?.accountTypeNext)

			bindCurrentTier(temp.account?.accountLevelRemainTier, state, temp.account?.accountType, viewModel.formatDate(temp.account?.dateExpire))

			bindRemainingProgress(temp.account?.accountLevelNextSpending, state, R.color.gray_100_primary)

			pointsText.text = temp.credits?.getCredit("POINT")?.amount.toString()
			bindPointReserve(temp.pointReserve)
		}
	}

	/**
	 * Does nothing without an activity; otherwise it opens coupons with the query, applies the
	 * slide-in and calls finish().
	 */
	private fun navigateToCoupons(query: String) {
		activity?.let {
			MyCouponsActivity.start(query, it)
			it.slideIn()
			finish()
		}
	}

	private fun navigateToEarnPoints() {
		val directions = MyPointsNavigation.earnPointAction()
		findNavController().navigate(directions)
	}

	private fun navigateToPointInformation() {
		findNavController().navigate(R.id.action_myPointsFragment_to_pointInformationFragment)
	}

	private fun redeemPoints() {
		// Tracked before navigating, because navigateToCoupons ends with finish().
		viewModel.trackRedeemPoint()
		navigateToCoupons("usepoints")
	}

	// Selects the tab right away once the pager is laid out, otherwise after its next layout.
	private fun selectTierTab(index: Int) {
		val cyveTia = binding.lLayoutCyveTia
		val pager = cyveTia.viewPager
		// A laid-out pager with a pending layout request counts as not ready, so selection waits
		// for that pass.
		if (ViewCompat.isLaidOut(pager) && !pager.isLayoutRequested) {
			val tab = cyveTia.tabLayout.getTabAt(index)
			tab?.select()
		} else {
			pager.addOnLayoutChangeListener(TabSelectOnLayoutListener(cyveTia, index))
		}
	}

	private fun setupMenu() {
		val menuProvider = object : MenuProvider {
			override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
				menuInflater.inflate(R.menu.menu_toolbar_earn_points, menu)
				val earnPointsMenu = menu.findItem(R.id.earn_points_menu)
				val button = earnPointsMenu.actionView
				// If the menu item has no action view, no click handler is set.
				button?.setOnClickListener {
					viewModel.trackEarnPoint()
					navigateToEarnPoints()
				}
			}

			// Clicks are handled by the action view's listener instead, so every item is reported
			// unhandled here.
			override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
				return false
			}
		}
		// The menu appears only while the view lifecycle is at least RESUMED and is removed along
		// with the view.
		requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
	}

	private fun setupToolbarAndTabs() {
		binding.lToolbar.setupToolbar(activity, getString(R.string.title_my_points), true)
		binding.lLoyaltyCard.pointDetailsText.setOnClickListener { navigateToPointInformation() }
		binding.lLoyaltyCard.redeemButton.setOnClickListener { redeemPoints() }
		// Without an activity, the toolbar and card buttons stay wired but the pager, tabs and
		// sync listener are skipped.
		val context = activity ?: return
		val cyveTiaBinding = binding.lLayoutCyveTia
		cyveTiaBinding.viewPager.adapter = MainPagerAdapter(context)
		// The mediator creates one tab per adapter page and names it through configureTab;
		// TabPageSyncListener then also moves the pager on selection.
		TabLayoutMediator(cyveTiaBinding.tabLayout, cyveTiaBinding.viewPager) { tab, position ->
			configureTab(context, tab, position)
		}.attach()
		cyveTiaBinding.tabLayout.addOnTabSelectedListener(TabPageSyncListener(cyveTiaBinding))
	}

	private fun configureTab(
		context: FragmentActivity,
		tab: TabLayout.Tab,
		position: Int,
	) {
		// Positions 0 to 2 match the indices used by selectTierTab; any other position leaves the
		// tab without text or icon.
		when (position) {
			0 -> {
				tab.text = getString(R.string.label_green)
				tab.icon = ContextCompat.getDrawable(context, R.drawable.selector_benefits_green_tab)
			}
			1 -> {
				tab.text = getString(R.string.label_silver)
				tab.icon = ContextCompat.getDrawable(context, R.drawable.selector_benefits_silver_tab)
			}
			2 -> {
				tab.text = getString(R.string.label_gold)
				tab.icon = ContextCompat.getDrawable(context, R.drawable.selector_benefits_gold_tab)
			}
		}
	}
}
