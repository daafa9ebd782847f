/*
 * Drives the signed-in member's home through atHome and checks what its lists and texts show. It
 * then follows a banner, the pop-up's button and a pick-up store change to the screens they lead
 * to. JUnit makes a new instance for each test, so each test gets the app signed in by the field
 * initialiser, and its backend is stopped afterwards. Lists are read through list and texts, which
 * see only attached rows, so the 2000dp-tall qualifier lets every row be laid out.
 */
package com.lanlenia.android.menu

import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MainPopupDialogBinding
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.locationmap.LocationMapActivity
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.promotionset.PromotionSetActivity
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import popup.MainPopupDialogFragment

/**
 * The member's home shows the store's banners, categories, deals, pizza of the month and the
 * member's points; a banner and the pop-up's button open what they link to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeJobTest {

    private val app = SignedInMember().signIn()

    @After
    fun tearDown() = app.backend.stop()

    @Test
    fun theHomeShowsItsSectionsAndABannerOpensItsDeal() {
        val screens = app.atHome()
        val home = screens.on<MainActivity>()
        // Counts the adapter's items rather than laid-out rows, so a banner off screen is counted
        // too.
        assertEquals(2, home.list(R.id.bannerRecyclerView).adapter!!.itemCount)
        assertEquals(listOf("Pizza", "Appetizers", "Desserts", "Drinks", "Breakfast", "Desserts and drinks"),
            home.list(R.id.menuCategoryRecyclerView).texts(R.id.categoryTextView))
        // The deals of the recommended category, and this month's pizza filter.
        assertEquals(2, home.list(R.id.promotionRecyclerView).adapter!!.itemCount)
        assertEquals("Pizza and wings", home.list(R.id.promotionRecyclerView).texts(R.id.tvPromotionMenuName).first())
        // childCount counts only attached rows, so exactly one pizza-of-the-month row must be laid
        // out.
        assertEquals(1, home.list(R.id.rvPizzaOfTheMonth).childCount)
        assertEquals("Green member", home.findViewById<TextView>(R.id.tvMainMenuPrivilegeCardRewardName).text)
        assertEquals("500", home.findViewById<TextView>(R.id.tvMainMenuPrivilegeCardRewardPoint).text)
        // The chosen dining option's check icon stands before its whole word.
        val delivery = home.findViewById<TextView>(R.id.btDiningOptionsHomeDelivery).text as Spanned
        // single() fails unless the text carries exactly one image span. Cutting the span's range
        // out and trimming leaves just the word: a span over index 0 of "X Delivery" leaves "
        // Delivery", which trims to "Delivery".
        val icon = delivery.getSpans(0, delivery.length, ImageSpan::class.java).single()
        assertEquals("Delivery", delivery.removeRange(delivery.getSpanStart(icon), delivery.getSpanEnd(icon)).trim())

        // tapLater waits a second first, so this tap is not dropped as a second tap within half a
        // second of an earlier one. The activity it returns must be the deal's screen.
        val deal = screens.tapLater(home.list(R.id.bannerRecyclerView).getChildAt(0))
        assertEquals(PromotionSetActivity::class.java, deal.javaClass)
        assertEquals("Pizza and wings", deal.findViewById<TextView>(R.id.tvPromotionSetName).text)
    }

    @Test
    fun thePopUpsOrderNowOpensThePizzaOfTheMonth() {
        val screens = app.atHome()
        val home = screens.on<MainActivity>().supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // The pop-up is among the home fragment's child fragments. single() fails if there are
        // none or two, and the !! on getBinding fails if the pop-up's view has no data binding.
        val popup = home.childFragmentManager.fragments.filterIsInstance<MainPopupDialogFragment>().single()
        val orderNow = DataBindingUtil.getBinding<MainPopupDialogBinding>(popup.requireView())!!.actionText
        assertEquals("Order now", orderNow.text)
        val pizza = screens.tap(orderNow)
        assertEquals(CalnoRixActivity::class.java, pizza.javaClass)
        assertEquals("Tom yum shrimp", pizza.findViewById<TextView>(R.id.tvCalnoRixTopping).text)
    }

    @Test
    fun theDealRowsWatchTheirScrollOnceAfterAPickUpStoreReloadsTheHome() {
        val screens = app.atHome()
        // Looked up anew on each call, so after the reload each step reads the MenuFragment the
        // container holds at that moment, not a stale one.
        fun menu() = screens.on<MainActivity>().supportFragmentManager.findFragmentById(R.id.fragment_container) as MenuFragment
        screens.tap(menu().binding.descriptionBox.negativeButton)
        screens.tap(menu().binding.descriptionBox.messageText)
        screens.on<LocationMapActivity>()
        screens.tap("Ari")
        // Waits until the select button is on screen before tapping it by id.
        screens.settle { screens.top.findViewById<View>(R.id.selectBranchButton).isShown }
        screens.tap(R.id.selectBranchButton)
        // The home has reloaded once its description box names the chosen store.
        screens.settle { menu().binding.descriptionBox.messageText.text.toString() == "Ari" }
        // The deals' scroll listener tracks the shown deal; the home's reload must not add a second one.
        assertEquals(1, menu().binding.comboList.scrollListeners())
    }

    /**
     * Reads RecyclerView's private listener list by reflection, since it has no public getter. A
     * null list counts as zero listeners.
     */
    private fun RecyclerView.scrollListeners() =
        (RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(this) as List<*>?)?.size ?: 0
}
