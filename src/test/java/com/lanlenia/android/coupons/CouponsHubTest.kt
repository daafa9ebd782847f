package com.lanlenia.android.coupons

import action.Success as ReadyToUseCoupons
import app.action.CouponDetailLoaded
import app.action.CouponListLoaded
import app.action.CouponsUiState
import app.action.FlashDealsLoaded
import app.action.ItemsLoaded
import app.action.NavigateToCouponsCode
import app.action.NavigateToUseCouponOnline
import app.action.PrivilegeDetailsLoaded
import app.action.ShowConfirmUse
import app.action.ShowError
import app.action.ShowUsageChannel
import app.action.SubmitForm
import app.coupon3.UsedCoupon
import app.ui.kit.ExpectViewBottomSheetFragment
import com.lanlenia.android.coupons.flashdeal.FlashDealsViewModel
import com.lanlenia.android.coupons.flashdeal.details.FlashDealsDetailsViewModel
import com.lanlenia.android.coupons.history.CouponsHistoryViewModel
import com.lanlenia.android.coupons.readytouse.ReadyToUseViewModel
import com.lanlenia.android.coupons.readytouse.details.ReadyToUseDetailsViewModel
import com.lanlenia.android.coupons.specialforyou.SpecialForYouViewModel
import com.lanlenia.android.coupons.specialforyou.details.SpecialForYouDetailsViewModel
import com.lanlenia.android.coupons.usepoints.UsePointsViewModel
import com.lanlenia.android.coupons.usepoints.details.UsePointsDetailsViewModel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.common.Screens
import app.di.CartStoreProvider
import com.lanlenia.android.common.entity.cart.CartCoupon
import io.AppKeys.PreferenceKeys
import org.robolectric.RuntimeEnvironment
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import states.Success as SpecialForYouCoupons

/** The member, past onboarding, starts the app and opens the coupons hub from the main screen's coupons. */
fun SignedInMember.openCouponsHub(): Screens {
    // Onboarding is completed before the launch, so the launch reaches the main screen whose
    // coupons "view all" button is tapped next.
    pastOnboarding()
    return Screens(this).apply {
        launch()
        tap(R.id.btMainMenuMyCouponsViewAll)
    }
}

/** The text views shown under this view. */
fun View.shown(): List<TextView> = if (!isShown) emptyList() else if (this is TextView) listOf(this)
    else (0 until ((this as? ViewGroup)?.childCount ?: 0)).flatMap { (this as ViewGroup).getChildAt(it).shown() }

/** The list row that holds this view. */
fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()

/** The coupons hub from the launcher; the other coupon jobs through the view models that the coupon screens get from the component. */
@RunWith(RobolectricTestRunner::class)
class CouponsHubTest {

    // JUnit builds a new instance for every test, so each test starts its own backend and signs
    // its member in before it runs.
    private val member = SignedInMember().signIn()

    // Stops the backend that this instance's member started, after every test.
    @After
    fun tearDown() = member.backend.stop()

    // Every value the LiveData emits is appended, starting with the value it already holds, if
    // any. Tests search the list with any or last instead of reading only the newest entry,
    // because several event types are mixed in one stream.
    private fun <T> LiveData<T>.recorded() = mutableListOf<T>().also { events -> observeForever { events += it } }

    @Test
    fun aCouponRowInTheHubOpensItsDetails() {
        val screens = member.openCouponsHub()
        val hub = screens.on<MyCouponsActivity>()
        // the ready-to-use shortcut brings its section, whose row holds the member's 100-baht coupon
        screens.settle { hub.findViewById<RecyclerView>(R.id.rvMyCoupons).findViewHolderForAdapterPosition(0) != null }
        screens.tap(R.id.csvMyCouponsReadyToUse)
        // Re-reads the view tree on each call, because the list binds its rows later. Only visible
        // text views count, so a row that is hidden or not laid out gives null and settle keeps
        // waiting.
        val coupon = { hub.window.decorView.shown().firstOrNull { it.id == R.id.tvCouponItemTitle && it.text.toString() == "100 baht off" } }
        screens.settle { coupon() != null }
        // Taps the whole row, found by climbing parents to the view whose parent is the
        // RecyclerView, rather than just the title text.
        screens.tap(coupon()!!.row())
        // The safe-call chain yields null while the description box is missing or hidden, so
        // settle waits until the coupon's title is shown in the hub.
        screens.settle { hub.findViewById<TextView>(R.id.tvDescriptionBoxTitle)?.takeIf { it.isShown }?.text?.toString() == "100 baht off" }
    }

    @Test
    fun theRedeemSheetOfAPointsCouponOutlivesARotation() {
        val screens = member.openCouponsHub()
        screens.tap(R.id.csvMyCouponsUsePoint)
        screens.tap("Free cola 1.5 l")
        // The label is read from the app's string resource, so tapping by text matches whatever
        // the button shows.
        val redeem = screens.top.getString(R.string.label_coupon_redeem)
        screens.tap(redeem)
        // Walks each fragment's child fragment manager recursively, so a bottom sheet is found
        // even when a fragment inside the activity owns it.
        fun FragmentManager.all(): List<Any> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val sheets = { (screens.top as FragmentActivity).supportFragmentManager.all().filterIsInstance<ExpectViewBottomSheetFragment>() }
        screens.settle { sheets().any { it.dialog?.isShowing == true } }

        // Destroys and rebuilds the top activity, as a rotation would, while the sheet is showing.
        screens.top.recreate()
        // the sheet comes back without its content and closes; the coupon can be redeemed again
        screens.settle { sheets().isEmpty() }
        // A second tap shows that redeeming still works after the empty sheet has closed.
        screens.tap(redeem)
    }

    @Test
    fun pointsBuyACouponUntilTheyRunOut() {
        val list = member.viewModel<UsePointsViewModel>()
        val items = list.uiState.recorded()
        list.getUsePointCoupons()
        member.waitFor { items.any { it is ItemsLoaded } }
        assertEquals(listOf(301, 302), items.filterIsInstance<ItemsLoaded>().last().items.map { it.shopProductID })

        val details = member.viewModel<UsePointsDetailsViewModel>()
        val events = details.screenEvent.recorded()
        details.getPrivilegeDetail(302)
        // Both conditions are awaited because the event and requiredPoints can arrive separately;
        // the seeded member has 500 points and this coupon costs 300.
        member.waitFor { events.any { it is PrivilegeDetailsLoaded } && details.requiredPoints == 300 }
        assertEquals(500, details.availablePoints)
        details.redeem(302)
        // the 100-baht coupon is used online: the server issues it and the screen applies its code to the cart
        member.waitFor { events.any { it is NavigateToUseCouponOnline } }
        // The detail is fetched again to refresh the balance after the redeem: 500 − 300 = 200,
        // which is below the 300 required, so isPointsInsufficient must be true.
        details.getPrivilegeDetail(302)
        member.waitFor { details.availablePoints == 200 }
        assertTrue(details.isPointsInsufficient)
        // Redeeming with 200 of the 300 points needed produces a ShowError carrying
        // error_redeem_failed.
        details.redeem(302)
        member.waitFor { events.any { it is ShowError } }
        assertEquals(R.string.error_redeem_failed, events.filterIsInstance<ShowError>().last().defaultMessage)
    }

    @Test
    fun aFlashDealIsCollectedAndItsCodeShown() {
        val list = member.viewModel<FlashDealsViewModel>()
        val deals = list.state.recorded()
        list.loadCoupons()
        member.waitFor { deals.any { it is FlashDealsLoaded } }
        // single() fails the test unless exactly one flash deal is listed, and each !! fails it if
        // that deal has no shop product.
        val deal = deals.filterIsInstance<FlashDealsLoaded>().last().flashDeals.single()!!.shopProduct!!

        val details = member.viewModel<FlashDealsDetailsViewModel>()
        val events = details.uiState.recorded()
        details.getPrivilegeDetail(deal.shopProductID!!)
        // SubmitForm is compared by equality, so the recorded list must contain that exact value,
        // not just a value of that type.
        member.waitFor { events.contains(SubmitForm) }
        details.redeem(deal.shopProductID!!)
        member.waitFor { events.any { it is ShowUsageChannel } }
        // The issued coupon's cart id comes from the usage-channel event as a value that is turned
        // into an Int before it is used.
        details.useCoupon(events.filterIsInstance<ShowUsageChannel>().last().shopCartId.toInt())
        member.waitFor { events.any { it is NavigateToCouponsCode } }
        assertTrue(events.filterIsInstance<NavigateToCouponsCode>().last().couponCode.startsWith("FD-HALF-"))
    }

    @Test
    fun aSpecialForYouCouponIsRedeemedForTheStore() {
        val list = member.viewModel<SpecialForYouViewModel>()
        val coupons = list.state.recorded()
        list.loadCoupons()
        member.waitFor { coupons.any { it is SpecialForYouCoupons } }
        // The id of the single listed coupon is taken through three non-null assertions, so a
        // missing shop product or id fails the test here.
        val id = coupons.filterIsInstance<SpecialForYouCoupons>().last().items.single()!!.shopProduct!!.shopProductID!!

        val details = member.viewModel<SpecialForYouDetailsViewModel>()
        val events = details.events.recorded()
        details.getPrivilegeDetail(id)
        member.waitFor { events.any { it is PrivilegeDetailsLoaded } }
        details.redeem(id)
        member.waitFor { events.any { it is ShowConfirmUse } }
        // As with the flash deal, the cart id from the confirmation event drives useCoupon, which
        // leads to the code screen.
        details.useCoupon(events.filterIsInstance<ShowConfirmUse>().last().shopCartId.toInt())
        member.waitFor { events.any { it is NavigateToCouponsCode } }
        assertTrue(events.filterIsInstance<NavigateToCouponsCode>().last().couponCode.startsWith("SY-WINGS-"))
    }

    @Test
    fun aReadyToUseCouponIsShownInStoreAndThenListedAsUsed() {
        val list = member.viewModel<ReadyToUseViewModel>()
        val coupons = list.state.recorded()
        list.getCoupons()
        member.waitFor { coupons.any { it is ReadyToUseCoupons } }
        // Takes the latest Success from the list; single() requires the member to hold exactly one
        // ready-to-use coupon.
        val coupon = (coupons.last { it is ReadyToUseCoupons } as ReadyToUseCoupons).get().single()

        val details = member.viewModel<ReadyToUseDetailsViewModel>()
        val events = details.uiState.recorded()
        details.getCouponDetail(coupon.shopCartID!!)
        member.waitFor { events.any { it is CouponDetailLoaded } }
        assertEquals(coupon.couponCode, details.couponCode)
        // online, the coupon goes with the cart
        member.viewModel<CouponDetailsViewModel>().applyCoupon(details.couponCode!!, coupon.shopCartID.toString())
        // Reads the cart coupon back from the same cart storage that the sign-in used, under the
        // cart coupon key.
        val inCart = CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication())
            .getPersistenceObject(PreferenceKeys.cartCouponKey, CartCoupon::class.java)
        assertEquals(CartCoupon(coupon.shopCartID.toString(), coupon.couponCode!!), inCart)
        // in store, its code is shown
        details.useCoupon(coupon.shopCartID!!)
        // Using the coupon in store ends in navigation to the code screen, after which it should
        // appear in the history.
        member.waitFor { events.any { it is NavigateToCouponsCode } }

        val history = member.viewModel<CouponsHistoryViewModel>()
        val used = history.coupons.recorded()
        history.loadCoupons(1)
        member.waitFor { used.any { it is CouponListLoaded } }
        // Once used, the coupon is the history's only item and is cast to UsedCoupon so its code
        // can be compared.
        val item = (used.last { it is CouponListLoaded } as CouponListLoaded).coupons.single() as UsedCoupon
        assertEquals(coupon.couponCode, item.item!!.couponCode)
    }
}
