package com.lanlenia.android.points

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action.NoOp
import app.action.Route
import com.google.android.material.tabs.TabLayout
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.coupons.usepoints.details.UsePointsDetailsViewModel
import com.lanlenia.android.menu.texts
import com.lanlenia.android.pizza.pizzatracking.placeOrder
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** History and expiring points through the screens from the home screen. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun theHistoryAndTheExpiringPointsFromThePointsScreen() {
        // The member has ordered for delivery before, so the home screen finds the saved address; its points come once it is delivered.
        member.signIn().placeOrder(delivery = true)
        // 300 of the welcome points buy a coupon, as the coupons' points page redeems it.
        val redeemed = mutableListOf<Route>()
        member.viewModel<UsePointsDetailsViewModel>().run { screenEvent.observeForever { redeemed += it }; redeem(302) }
        member.waitFor { NoOp in redeemed }
        member.pastOnboarding()
        val screens = Screens(member)
        screens.launch()
        screens.tap(R.id.clMainMenuPrivilegeCardReward)
        screens.on<MyPointsActivity>()
        screens.tap(R.id.tvLoyaltyCardPointDetails)

        // The details page: the balance and the points that expire, each from its own call, with their date, and the
        // member's transactions (the welcome points and the spend).
        fun shown(id: Int) = screens.top.findViewById<TextView>(id)?.text?.toString()
        screens.settle { shown(R.id.tvPointDetailsRemainingPoints) == "200" && shown(R.id.tvPointDetailsExpiringPoints) == "200" }
        val expiry = screens.top.findViewById<TextView>(R.id.tvPointDetailsExpiringDate)
        assertTrue(expiry.text.toString(), expiry.isShown && Regex("Point expire date \\d{1,2} \\S+ \\d{4}").matches(expiry.text))
        assertEquals(2, screens.top.findViewById<RecyclerView>(R.id.rvPointDetails).adapter?.itemCount)

        // The history tab lists the points used: the spend, as a negative amount.
        val pager = screens.top.findViewById<View>(R.id.vpPointInformation)
        assertTrue(screens.top.findViewById<TabLayout>(R.id.tlPointInformation).getTabAt(1)!!.view.performClick())
        val history = { screens.top.findViewById<RecyclerView>(R.id.rvPointHistory)?.texts(R.id.tvEarnAndBurnPointItemPoint).orEmpty() }
        screens.settle {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 2000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            history().isNotEmpty()
        }
        assertEquals(listOf(screens.top.getString(R.string.label_point_history_point, "-300")), history())
    }
}
