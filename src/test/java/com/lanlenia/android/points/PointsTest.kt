package com.lanlenia.android.points

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanlenia.android.common.Screens
import com.lanlenia.android.coupons.SignedInMember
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

/** Job 43: history and expiring points through the screens from the home screen. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.backend.stop()

    @Test
    fun theHistoryAndTheExpiringPointsFromThePointsScreen() {
        // The member has ordered for delivery before, so the home screen finds the saved address; its points come once it is delivered.
        member.signIn().placeOrder(delivery = true)
        member.pastOnboarding()
        val screens = Screens(member)
        screens.launch()
        screens.tap(R.id.clMainMenuPrivilegeCardReward)
        screens.on<MyPointsActivity>()
        screens.tap(R.id.tvLoyaltyCardPointDetails)

        // The details page: the balance, the points that expire and the member's transactions (the welcome points).
        fun shown(id: Int) = screens.top.findViewById<TextView>(id)?.text?.toString()
        screens.settle { shown(R.id.tvPointDetailsRemainingPoints) == "500" }
        assertEquals("500", shown(R.id.tvPointDetailsExpiringPoints))
        assertEquals(1, screens.top.findViewById<RecyclerView>(R.id.rvPointDetails).adapter?.itemCount)

        // The history tab lists the points used: none yet.
        val pager = screens.top.findViewById<View>(R.id.vpPointInformation)
        assertTrue(screens.top.findViewById<TabLayout>(R.id.tlPointInformation).getTabAt(1)!!.view.performClick())
        screens.settle {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 2000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            screens.top.findViewById<View>(R.id.tvPointHistoryEmptyList)?.isShown == true
        }
    }
}
